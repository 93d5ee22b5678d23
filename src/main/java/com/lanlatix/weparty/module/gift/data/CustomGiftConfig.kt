package com.lanlatix.weparty.module.gift.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The custom gift settings of config/getCustomGiftConfig: the user level a custom gift needs, the
 * user's custom gifts, the coins one more change costs, and the coins and days of keeping one longer.
 */
@Parcelize
data class CustomGiftConfig(
    @SerializedName("userLevel") val userLevel: Int = 0,
    @SerializedName("gifts") val gifts: List<GiftInfo> = emptyList(),
    @SerializedName("updatePrice") val updatePrice: Int = 0,
    @SerializedName("renewalPrice") val renewalPrice: Int = 0,
    @SerializedName("renewalDays") val renewalDays: Int = 0
) : Parcelable
