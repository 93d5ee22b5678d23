/*
 * Weekly board request made of a date string, a Long time and an avatar frame flag.
 */
package com.lanlatix.weparty.couple.data

import com.google.gson.annotations.SerializedName

data class CpWeeklyRankBoardReq(
    @SerializedName("boardDate")
    val boardDate: String,
    @SerializedName("boardTime")
    val boardTime: Long,
    @SerializedName("needAvatarFrame")
    val needAvatarFrame: Boolean
)
