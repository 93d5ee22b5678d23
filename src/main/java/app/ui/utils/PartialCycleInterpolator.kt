/*
 * Plays one CycleInterpolator run within the first ratio of the time, then holds at 1; 300 ms with
 * a 100 ms delay gives a ratio of 0.75.
 */
package app.ui.utils

import android.view.animation.CycleInterpolator

/**
 * 局部插值器
 */
class PartialCycleInterpolator(
    cycleCount: Float,
    animationDuration: Long,
    delay: Long
) : CycleInterpolator(cycleCount) {

    @JvmField
    val ratio = 1f * animationDuration / (animationDuration + delay)

    override fun getInterpolation(input: Float): Float {
        return if (input < ratio)
            super.getInterpolation(input / ratio)
        else {
            1f
        }
    }

}
