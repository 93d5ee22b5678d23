package room.listener

import app.rocket.callback.RocketEventListener
import com.lanlatix.weparty.module.room.data.MicSeatInfo
import com.lanlatix.weparty.module.room.data.RoomMicMode
import com.lanlatix.weparty.module.room.sdk.data.MicIndex
import com.lanlatix.weparty.room.data.ApplyOnMicStatus
import com.lanlatix.weparty.room.data.MicKickReason
import room.protocol.MemberSpeaking
import room.protocol.MicResult
import room.protocol.UpMicRequestQueueChangedNotify

/**
 * Every callback here has an empty default, so implementers override only the ones they need.
 */
interface MicListener : RocketEventListener {

    /**
     * Triggered once mic seats changed
     */
    fun onMicSeatsChanged(changed: List<MemberSpeaking>) {}

    /**
     * Receives the seat map keyed by Int.
     */
    fun onMicSeatsInfoChanged(micSeatsInfo: Map<Int, MicSeatInfo>) {

    }

    /**
     * Triggered once mic mode changed
     */
    fun onMicModeChanged(mode: RoomMicMode, layout: RoomMicMode) {}

    /**
     * Triggered once mic request've been operated
     */
    fun onMicResult(result: MicResult) {}

    /**
     * Triggered once mic lock status changed
     */
    fun onMicLockChanged(
        isLocked: Boolean,
        isLockedAll: Boolean
    ) {}

    /**
     * Triggered once mic notification came
     */
    fun onMicNotify(notify: UpMicRequestQueueChangedNotify) {}

    /**
     * The reason may be null.
     */
    fun onMicKicked(reason: MicKickReason?){}

    /**
     * Triggered when apply on mic status changed.
     */
    fun onApplyOnMicStatusChanged(status: ApplyOnMicStatus) {}

    /**
     * Fires with the new MicIndex.
     */
    fun onMicIndexChanged(micIndex: MicIndex) {}

    /**
     * The info may be null.
     */
    fun onMicSeatUpdated(info: MicSeatInfo?) {}

}
