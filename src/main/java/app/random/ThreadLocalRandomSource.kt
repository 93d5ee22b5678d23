// AbstractPlatformRandom is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

/**
 * Adapts the calling thread's ThreadLocalRandom to Kotlin's Random API through
 * AbstractPlatformRandom. Each call fetches ThreadLocalRandom.current() rather than holding one
 * instance. The overridden bounded methods hand their ranges straight to ThreadLocalRandom's own
 * range methods.
 */
internal class ThreadLocalRandomSource : AbstractPlatformRandom() {
    /**
     * Looked up on each access so that every thread draws from its own generator and no instance
     * is shared across threads.
     */
    override val impl: Random
        get() = ThreadLocalRandom.current()

    override fun nextDouble(until: Double): Double {
        return ThreadLocalRandom.current().nextDouble(until)
    }

    override fun nextInt(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    override fun nextLong(until: Long): Long {
        return ThreadLocalRandom.current().nextLong(until)
    }

    override fun nextLong(from: Long, until: Long): Long {
        return ThreadLocalRandom.current().nextLong(from, until)
    }
}
