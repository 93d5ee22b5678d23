package com.lanlatix.weparty.module.game.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** One grab of a red packet: who grabbed it and the coins it gave. */
@Parcelize
data class RedPacketGrabRecord(
    @SerializedName("redPacketId") val redPacketId: String = "",
    @SerializedName("uid") val uid: Long = 0,
    @SerializedName("coins") val coins: Int = 0,
    @SerializedName("grabTime") val grabTime: Long = 0,
) : Parcelable
