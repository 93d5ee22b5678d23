/*
 * Callback interface for reporting channel joins and rejoins, remote users joining, leaving and
 * muting, network quality, statistics, connection state, speaking volumes, music playback state
 * and errors.
 */
package app.rtc

import com.lanlatix.frame.media.data.MediaMusicPlayState
import com.lanlatix.frame.media.data.MediaMusicReason
import com.lanlatix.frame.media.rtc.ConnectionReason
import com.lanlatix.frame.media.rtc.ConnectionState
import com.lanlatix.frame.media.rtc.RtcError

interface RtcEventHandler {

    /**
     * 加入频道成功
     */
    fun onJoinChannelSuccess(channel: String?)

    fun onUserJoined(uid: Int)

    fun onUserOffline(uid: Int)

    fun onUserMuteAudio(uid: Int, muted: Int)

    fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int)

    fun onRtcStats(stats: RtcStats?)

    fun onConnectionStateChanged(state: ConnectionState, reason: ConnectionReason)

    fun onChannelError(channel: String?, errorCode: Int, elapsed: Long)

    fun onChannelRejoined(channel: String?, uid: Int, elapsed: Long)

    fun onSpeakingVolume(volumeInfo: AudioVolumeInfo?)

    /**
     * Unlike onSpeakingVolume, which carries one nullable entry, this delivers a non-null list
     * covering several users.
     */
    fun onAudioVolumes(volumes: List<AudioVolumeInfo>)

    fun onMusicStateChanged(state: MediaMusicPlayState, reason: MediaMusicReason)

    fun onError(error: RtcError)

    fun onConnectionLost()

    /**
     * Unlike the other members, this returns a value to the caller instead of receiving an event.
     */
    fun isAudioEnabled(): Boolean
}
