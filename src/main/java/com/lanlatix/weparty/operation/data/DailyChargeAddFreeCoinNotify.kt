/*
 * Payload for a daily-charge free coin notice, which Gson fills through the serialized names and
 * which can travel in a Bundle as a Parcelable.
 */
package com.lanlatix.weparty.operation.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DailyChargeAddFreeCoinNotify(
    @SerializedName("uid")
    val uid: Long,
    @SerializedName("freeCoinUrl")
    val freeCoinUrl: String,
    @SerializedName("freeCoins")
    val freeCoins: Long,
    @SerializedName("text")
    val text: String,
    @SerializedName("jumpUrl")
    val jumpUrl: String
) : Parcelable
