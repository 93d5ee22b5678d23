/*
 * Gson-mapped banner record whose JSON keys come from each SerializedName, with Kotlin names for
 * the image URL, jump URL, position and title. String fields default to empty when built in
 * Kotlin, and toString lists every field.
 */
package com.lanlatix.weparty.room.roomlist

import com.google.gson.annotations.SerializedName

data class RoomBannerInfo(
    @SerializedName("bannerId")
    val id: Int,
    @SerializedName("bannerImgUrl")
    val bannerCoverUrl: String = "",
    @SerializedName("bannerJumpUrl")
    val bannerJumpUrl: String = "",
    @SerializedName("bannerPos")
    val bannerPosition: Int,
    @SerializedName("bannerTopic")
    val bannerTitle: String = ""
) {
    override fun toString(): String {
        return "RoomBannerInfo(id=$id, bannerCoverUrl=$bannerCoverUrl, bannerJumpUrl=$bannerJumpUrl, bannerPosition=$bannerPosition, bannerTitle=$bannerTitle)"
    }
}
