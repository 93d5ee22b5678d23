package com.lanlatix.weparty.gift.data

import com.google.gson.annotations.SerializedName

/** The body of config/renewalCustomGift: a user's custom gift kept for another [validTime]. */
data class RenewCustomGiftReq(
    @SerializedName("userGiftId") val userGiftId: Long,
    @SerializedName("validTime") val validTime: Long
)

/** The body of config/buyUpdateCustomGiftNum: one more change of the custom gift [customId]. */
data class BuyUpdateCustomGiftReq(@SerializedName("customId") val customId: Long)

/** The body of config/uploadCustomGift: the cover, video and effect of a custom gift. */
data class UploadCustomGiftReq(
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("videoUrl") val videoUrl: String?,
    @SerializedName("effectUrl") val effectUrl: String,
    @SerializedName("duration") val duration: Int,
    @SerializedName("startTime") val startTime: Long?
)
