/*
 * Pairs a couple user's info with a room id, mapped from JSON by Gson.
 */
package com.lanlatix.weparty.couple.data

import com.google.gson.annotations.SerializedName

data class CoupleOnlineNotify(
    @SerializedName("userInfo")
    val coupleUserInfo: CoupleUserInfo,
    @SerializedName("roomId")
    val roomId: Long
)
