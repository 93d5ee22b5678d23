/*
 * Splits indices 0 until count into runs, mapping each index to its run's first index.
 */
package app.threading.util

import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost

class StepMapper(val stride: Int) {

    fun toRatio(permille: Int): Float{
        return permille / 1000f
    }

    fun buildMapping(ratioPermille: Int, count: Int, deltaSum: Int): Map<Int, Int> {
        val boundDeltaSum = deltaSum.coerceAtLeast(1)
        val boundCount = stride.coerceAtMost(boundDeltaSum)
        val steps = (boundCount * toRatio(ratioPermille)).coerceAtLeast(0F)
        // E.g. stride 10, permille 500, count 20, deltaSum 100: steps 5, scale 4, so 0–3 map to 0
        // and 4–7 to 4; steps 0 maps all to 0.
        val scale = count / steps.coerceAtMost(count.toFloat())
        var start = 0
        return (0 until count)
            .associateWith {
                if ((it % scale).toInt() == 0) {
                    start = it
                }
                start
            }
    }

}
