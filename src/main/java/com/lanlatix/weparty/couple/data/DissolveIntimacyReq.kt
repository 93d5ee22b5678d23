/*
 * Request body with an id string and an integer type, serialized by Gson.
 */
package com.lanlatix.weparty.couple.data

import com.google.gson.annotations.SerializedName

data class DissolveIntimacyReq(
    @SerializedName("id")
    val id: String,
    @SerializedName("type")
    val type: Int,
)
