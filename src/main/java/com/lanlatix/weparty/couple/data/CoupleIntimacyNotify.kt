package com.lanlatix.weparty.couple.data

import com.google.gson.annotations.SerializedName

/**
 * A couple or friend intimacy event of two users on mic ([uid] and [targetUid]); [type] is a
 * [CoupleType]'s type, [level] the couple's intimacy level.
 */
data class CoupleIntimacyNotify(
    @SerializedName("type") val type: Int,
    @SerializedName("uid") val uid: Long = 0,
    @SerializedName("targetUid") val targetUid: Long = 0,
    @SerializedName("level") val level: Int = 0
)
