/*
 * Controls sound streams; loadSound returns the stream id the other methods take.
 */
package app.sound

interface SoundEngine {

  fun setVolume(streamId: Int, volume: Int)

  fun loadSound(
    soundFile: String,
    loop: Int
  ): Int

  fun stop(streamId: Int)

  fun pause(streamId: Int)

  fun resume(streamId: Int)
}
