/*
 * Gson model for one entry in the country configuration list.
 */
package com.lanlatix.weparty.module.profile.data

import com.google.gson.annotations.SerializedName

/**
 * The JSON "name" key fills the code property.
 */
data class CountryResource(
    @SerializedName("iconUrl")
    val iconUrl: String,
    @SerializedName("name")
    val code: String,
    @SerializedName("resourceId")
    val resourceId: Int,
    @SerializedName("version")
    val version: Int,
    @SerializedName("status")
    val status: Int,
    @SerializedName("hot")
    val hot: Int
)
