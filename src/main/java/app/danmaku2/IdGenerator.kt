/*
 * Produces ids from one shared counter, zero-padded to ten digits; for example, the third id
 * generated is zzzzzzzzzz0000000002.
 */
package app.danmaku2

import java.util.Locale

// 工具类：用于生成有序的ID
object IdGenerator {
    private var sequence = 0
    /**
     * Synchronized so that concurrent callers never read and increment the same number.
     */
    @Synchronized
    private fun nextSequence(): String = String.format(Locale.ENGLISH, "%010d", sequence++)

    fun generateId(): String =
        "zzzzzzzzzz${nextSequence()}"

    fun generateIdWithPrefix(prefix: String): String = "$prefix${nextSequence()}"
}
