/*
 * Gson model whose only field is the integer existFlag.
 */
package com.lanlatix.weparty.module.profile.data

import com.google.gson.annotations.SerializedName

data class GifAvatarHadReview(
    @SerializedName("existFlag") val existFlag: Int,
)
