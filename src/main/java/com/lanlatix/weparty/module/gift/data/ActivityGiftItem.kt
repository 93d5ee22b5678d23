package com.lanlatix.weparty.module.gift.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** An activity and the gifts that count for it (config/getActivityConfigRelatedGift), with the banner its gift page shows. */
@Parcelize
data class ActivityGiftItem(
    @SerializedName("activityId") val activityId: Long = 0L,
    @SerializedName("activityName") val activityName: String = "",
    @SerializedName("giftIds") val giftIds: List<Long> = emptyList(),
    @SerializedName("relatedBannerConfig") val relatedBannerConfig: BannerConfig? = null
) : Parcelable {
    /** The banner shows only with an image. */
    fun isBannerValid() = !relatedBannerConfig?.imgUrl.isNullOrEmpty()

    /** The activity's banner: its image and the link it opens. */
    @Parcelize
    data class BannerConfig(
        @SerializedName("imgUrl") val imgUrl: String = "",
        @SerializedName("jumpUrl") val jumpUrl: String? = null
    ) : Parcelable
}
