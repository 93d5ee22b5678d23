package com.lanlatix.weparty.gift.data

import com.google.gson.annotations.SerializedName

/** The body of config/renewalCustomGift: a user's custom gift kept for another [validTime]. */
data class RenewCustomGiftReq(
    @SerializedName("userGiftId") val userGiftId: Long,
    @SerializedName("validTime") val validTime: Long
)

/** The body of config/buyUpdateCustomGiftNum: one more change of the custom gift [customId]. */
data class BuyUpdateCustomGiftReq(@SerializedName("customId") val customId: Long)

/** The body of config/uploadCustomGift: a custom gift's effect type, cover and effect, and the gift it changes (null for a new one). */
data class UploadCustomGiftReq(
    @SerializedName("animType") val animType: Int,
    @SerializedName("iconUrl") val iconUrl: String?,
    @SerializedName("packageUrl") val resourceUrl: String?,
    @SerializedName("resourceId") val giftId: Long?
)
