package com.lanlatix.weparty.module.room.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A gift that a room may send for a limited time: until [expireTime] (ms), with the experience
 * multiple it adds. [roomId] is set by the app for the room the config was pulled for.
 */
@Parcelize
data class RoomLimitTimeGiftData(
    @SerializedName("giftId") val giftId: Long = 0,
    @SerializedName("expireTime") val expireTime: Long = 0,
    @SerializedName("expAddMultiple") val expAddMultiple: Long = 0,
    @SerializedName("roomId") var roomId: Long = 0,
) : Parcelable {
    fun isExpired() = expireTime <= System.currentTimeMillis()
}
