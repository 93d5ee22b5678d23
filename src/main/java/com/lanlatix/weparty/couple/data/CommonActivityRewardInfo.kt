/*
 * Holds the reward detail list parsed from a JSON payload by Gson key names.
 */
package com.lanlatix.weparty.couple.data

import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

data class CommonActivityRewardInfo(
    @GsonNullable
    @SerializedName("detailList")
    val detailList: List<CommonActivityRewardInfoData>? = null
)
