package com.lanlatix.weparty.module.gift.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The custom gift settings of config/getCustomGiftConfig: the user level a custom gift needs, and the user's custom gifts. */
@Parcelize
data class CustomGiftConfig(
    @SerializedName("userLevel") val userLevel: Int = 0,
    @SerializedName("gifts") val gifts: List<GiftInfo> = emptyList()
) : Parcelable
