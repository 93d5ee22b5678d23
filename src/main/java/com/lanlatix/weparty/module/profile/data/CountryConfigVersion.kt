/*
 * Gson model pairing a resource id, read from key resourceId, with its version.
 */
package com.lanlatix.weparty.module.profile.data

import com.google.gson.annotations.SerializedName

data class CountryConfigVersion(
    @SerializedName("resourceId")
    val id: Int,

    @SerializedName("version")
    val version: Int
)
