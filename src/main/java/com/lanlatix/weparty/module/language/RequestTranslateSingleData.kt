/*
 * Gson request body pairing one text with the languages to translate it into.
 */
package com.lanlatix.weparty.module.language

import com.google.gson.annotations.SerializedName

data class RequestTranslateSingleData (

    @SerializedName("text")
    val text: String,
    @SerializedName("languages")
    val languages: List<String>

)
