/*
 * Notify payload carrying a room id and an integer value, mapped by Gson.
 */
package com.lanlatix.weparty.couple.data

import com.google.gson.annotations.SerializedName

data class WeddingBlessNotifyData(
    @SerializedName("roomId")
    val roomId: Long,
    @SerializedName("value")
    val value: Int,
)
