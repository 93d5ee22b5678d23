package com.lanlatix.weparty.module.profile.data

import com.google.gson.annotations.SerializedName

/**
 * How many free uploads of a dynamic (GIF) picture are left.
 */
data class LeftFreeTimeRes(
    @SerializedName("count") val count: Int,
)
