package app.animation2

/** Tells an animation which frame shows at a time and when the next frame starts (-1: none). */
interface FrameTimeCalculator {
    fun getFrameIndex(startTimeMs: Long, currentTimeMs: Long): Int

    fun getNextFrameTime(startTimeMs: Long): Long
}
