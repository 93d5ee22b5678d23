/*
 * Gson-mapped ranking summary for a user's medal wall, made parcelable by the Parcelize plugin,
 * with each field read from the JSON key of the same name.
 */
package com.lanlatix.weparty.module.medal.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RankScoreInfo(
    @SerializedName("receivedNum") val receivedNum: Int,
    @SerializedName("rankNum") val rankNum: Int,
    @SerializedName("score") val score: Long,
    @SerializedName("level") val level: Int,
    @SerializedName("icon") val icon: String,
) : Parcelable
