package app.room.host

import com.lanlatix.weparty.room.sdk.data.MicMuteReason
import platform.ApiResult
import room.listener.RoomFlagListener

/**
 * Mic and speaker control. Listeners of type L register through RoomStateListener.
 */
interface MicMuteControl<L : RoomFlagListener> : RoomStateListener<L> {
    fun setMicMuted(mute: Boolean)

    fun setMicEnabled(enable: Boolean)

    fun setSpeakerMuted(mute: Boolean)

    /**
     * Unlike the plain setters, this and muteMic carry a reason and report the outcome as ApiResult.
     */
    fun setMicMute(mute: Boolean, reason: MicMuteReason): ApiResult<Any>

    fun muteMic(mute: Boolean, reason: MicMuteReason): ApiResult<Any>

    fun isMicMuted(): Boolean

    fun isMicLocked(): Boolean

    fun isSpeakerMuted(): Boolean
}
