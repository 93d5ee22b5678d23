package com.lanlatix.weparty.module.game.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** One grab of a red packet: who grabbed it and the coins it gave. */
@Parcelize
data class RedPacketGrabRecord(
    @SerializedName("redPacketId") val redPacketId: String = "",
    @SerializedName("grabUid") val grabUid: Long = 0,
    @SerializedName("redPacketSender") val redPacketSender: Long = 0,
    @SerializedName("grabCoin") val grabCoin: String = "",
    @SerializedName("grabTime") val grabTime: Long = 0,
) : Parcelable
