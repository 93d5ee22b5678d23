/*
 * Gson model grouping translation results with the uid and roomId they belong to.
 */
package com.lanlatix.weparty.module.language

import com.google.gson.annotations.SerializedName

data class VoiceTranslateData (
    @SerializedName("data")
    val data: List<TranslateSingleData>,
    @SerializedName("uid")
    val uid: Long,
    @SerializedName("roomId")
    val roomId: Long
)
