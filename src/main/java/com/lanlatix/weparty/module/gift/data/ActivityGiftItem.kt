package com.lanlatix.weparty.module.gift.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** An activity and the gifts that count for it (config/getActivityConfigRelatedGift). */
@Parcelize
data class ActivityGiftItem(
    @SerializedName("activityId") val activityId: Long = 0L,
    @SerializedName("activityName") val activityName: String = "",
    @SerializedName("giftIds") val giftIds: List<Long> = emptyList()
) : Parcelable
