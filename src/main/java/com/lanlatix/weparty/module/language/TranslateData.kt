/*
 * Gson-mapped pair of message text and its id, keys msg and msgId.
 */
package com.lanlatix.weparty.module.language

import com.google.gson.annotations.SerializedName

data class TranslateData(
    @SerializedName("msg")
    val msg: String,
    @SerializedName("msgId")
    val msgId: Long
)
