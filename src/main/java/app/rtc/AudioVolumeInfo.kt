/*
 * Mutable per-user volume and voice-activity record, every field zero by default.
 */
package app.rtc

data class AudioVolumeInfo(
    var uid: Int = 0,
    var volume: Int = 0,
    var vad: Int = 0
) {
    override fun toString(): String = "WeNextAudioVolumeInfo(uid=$uid, volume=$volume, vad=$vad)"
}
