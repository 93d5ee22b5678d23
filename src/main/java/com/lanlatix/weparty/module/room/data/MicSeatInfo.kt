package com.lanlatix.weparty.module.room.data

import com.lanlatix.weparty.module.room.sdk.data.MicIndex
import com.lanlatix.weparty.module.room.sdk.data.MicIndex.Companion.isGameMicIndex
import com.google.gson.annotations.SerializedName

/**
 * One mic seat of a room as the mic messages carry it: its index (a MicIndex value), the user on
 * it (0 when free), whether it is locked and its mic state (a MicSeatStatus value).
 */
data class MicSeatInfo(
    @SerializedName("index") val micIndex: Int = 0,
    @SerializedName("uid") val micUid: Long = 0,
    @SerializedName("locked") val locked: Boolean = false,
    @SerializedName("micStatus") val micStatus: Int = MicSeatStatus.NORMAL.status,
) {
    val isSeatEmpty: Boolean get() = micUid == 0L

    val isLock: Boolean get() = locked || micStatus == MicSeatStatus.LOCK.status

    val isMute: Boolean get() = micStatus == MicSeatStatus.MUTE.status

    fun isMicIndexInvalid(): Boolean = MicIndex.fromIndex(micIndex) == MicIndex.MIC_OFF

    fun isGameMicIndex(): Boolean = micIndex.isGameMicIndex()

    companion object {
        /** The seat of [uid] when the user is off the mic. */
        fun empty(uid: Long) = MicSeatInfo(MicIndex.MIC_OFF.index, uid)
    }
}
