package com.lanlatix.weparty.module.room.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A red packet sent in a room: its sender, its coins and how many of its grabs are taken.
 * [isMeOpen] is kept on this device only: the current user has opened it.
 */
@Parcelize
data class RedPacketInfo(
    @SerializedName("redPacketId") val redPacketId: String = "",
    @SerializedName("roomId") val roomId: Long = 0,
    @SerializedName("sender") val sender: Long = 0,
    @SerializedName("senderName") val senderName: String = "",
    @SerializedName("senderAvatar") val senderAvatar: String = "",
    @SerializedName("coinValue") val coinValue: Int = 0,
    @SerializedName("coinGrabbedValue") val coinGrabbedValue: Int = 0,
    @SerializedName("maxGrabNum") val maxGrabNum: Int = 0,
    @SerializedName("grabbedNum") val grabbedNum: Int = 0,
) : Parcelable {
    @IgnoredOnParcel
    var isMeOpen: Boolean = false
}
