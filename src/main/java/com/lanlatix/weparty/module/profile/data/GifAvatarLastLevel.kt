/*
 * Gson model holding an integer levelLimit and a showText boolean flag.
 */
package com.lanlatix.weparty.module.profile.data

import com.google.gson.annotations.SerializedName

data class GifAvatarLastLevel(
    @SerializedName("levelLimit") val levelLimit: Int,
    @SerializedName("showText") val showText: Boolean
)
