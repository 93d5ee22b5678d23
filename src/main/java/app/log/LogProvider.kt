/*
 * Internal contract through which callers read a log source's messages, identity and Logger.
 */
package app.log

import com.lanlatix.frame.log.Logger

internal interface LogProvider {
    fun getMessages(): List<String>
    fun resolvePath(displayPath: String): String
    fun getName(): String
    fun isEnabled(): Boolean
    fun getLogger(): Logger
    fun getTag(): String
}
