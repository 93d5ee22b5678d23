package app.animation2

import androidx.annotation.VisibleForTesting
import com.facebook.fresco.animation.backend.AnimationInformation

class FrameIndexCalculator(
  private val animationInfo: AnimationInformation
) : FrameTimeCalculator {
  /**
   * -1 means the total is not yet computed. It is worked out once and then reused, so later
   * changes to frame durations are not picked up.
   */
  private var cachedTotalDuration: Long = -1

  /**
   * Gets the index of the frame to render for given point in time.
   * @return the index of the frame to render, or -1 once all loops have been played
   */
  override fun getFrameIndex(startTimeMs: Long, currentTimeMs: Long): Int =
    when (val totalDuration = getTotalDuration()) {
      0L -> getFrameIndexAtTime(0)
      else ->
        when {
          // startTimeMs / totalDuration counts completed loops. With a 300 ms total and
          // getLoopCount() of 2, time 650 gives 2 and returns -1, while 550 maps to frame time 250.
          // When getLoopCount() is 0, this never returns -1.
          !hasNoFrames() && startTimeMs / totalDuration >= animationInfo.getLoopCount() -> -1
          else -> getFrameIndexAtTime(startTimeMs % totalDuration)
        }
    }

  /** The total duration of all frames. */
  private fun getTotalDuration(): Long {
    if (cachedTotalDuration == -1L) {
      cachedTotalDuration = 0
      for (frameNumber in 0 until animationInfo.getFrameCount()) {
        cachedTotalDuration += animationInfo.getFrameDurationMs(frameNumber)
      }
    }
    return cachedTotalDuration
  }

  private fun hasNoFrames(): Boolean = animationInfo.getLoopCount() == 0

  @VisibleForTesting
  fun getFrameIndexAtTime(timeMs: Long): Int {
    var prevPrediction = 0.toLong()
    var frameNumber = 0
    while (true) {
      // This is the running end time of each frame. With frames of 100 ms, time 150 passes frame 0
      // (end 100) and returns frame 1 (end 200).
      prevPrediction += animationInfo.getFrameDurationMs(frameNumber)
      if (timeMs < prevPrediction) {
        return frameNumber
      }
      frameNumber += 1
    }
  }

  override fun getNextFrameTime(startTimeMs: Long): Long {
    val totalDuration = getTotalDuration()
    if (totalDuration == 0L) {
      return -1
    }
    when {
      !hasNoFrames() && startTimeMs / totalDuration >= animationInfo.getLoopCount() -> return -1
      else -> {
        val normTimeInAnimation = startTimeMs % totalDuration
        var startOfFrameTime = 0.toLong()
        val frameCount = animationInfo.getFrameCount()
        var frameNumber = 0
        while (frameNumber < frameCount && startOfFrameTime <= normTimeInAnimation) {
          startOfFrameTime += animationInfo.getFrameDurationMs(frameNumber)
          frameNumber++
        }
        // This is the time left in the current frame plus startTimeMs. With 100 ms frames and 150
        // ms into the loop, the boundary is at 200, so the result is startTimeMs + 50.
        return startOfFrameTime - normTimeInAnimation + startTimeMs
      }
    }
  }

  companion object
}
