package com.lanlatix.weparty.module.profile.data

import com.google.gson.annotations.SerializedName

/**
 * A user's region and how many of the allowed region changes were used.
 */
data class RegionUserRes(
    @SerializedName("region") val region: String,
    @SerializedName("changedNum") val changedNum: Int,
    @SerializedName("totalNum") val totalNum: Int,
)
