/*
 * Derives frame start offsets and a total length from per-frame millisecond durations; clamp
 * first, since it rewrites the array the other two read.
 */
package app.animation

class FrameTimings {
    companion object

    fun computeFrameOffsets(frameDurationsMs: IntArray): IntArray {
        val offsets = IntArray(frameDurationsMs.size)
        var t = 0

        for (i in frameDurationsMs.indices) {
            // Each offset is the sum of earlier durations: [50, 30, 20] gives [0, 50, 80].
            offsets[i] = t
            t += frameDurationsMs[i]
        }

        return offsets
    }

    fun totalDuration(frameDurationMs: IntArray): Int {
        var t = 0

        for (d in frameDurationMs) {
            t += d
        }

        return t
    }

    // Frame durations below 11 ms are replaced with 100 ms in place.
    fun clampFrameDurations(frameDurationMs: IntArray) {
        for (i in frameDurationMs.indices) {
            if (frameDurationMs[i] < 11) {
                frameDurationMs[i] = 100
            }
        }
    }
}
