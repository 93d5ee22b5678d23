/*
 * Pairs an image URL with a jump URL, decoded from the JSON keys imgUrl and jumpUrl, and compares
 * by value.
 */
package room.activity

import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

class RoomBannerActivityInfo constructor(
    @Must @SerializedName("imgUrl") val icon: String,
    @Must @SerializedName("jumpUrl") val url: String
) : BannerItem {
    /**
     * Equality depends only on the two strings, so two banners with the same image and link are
     * interchangeable.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomBannerActivityInfo) return false

        if (icon != other.icon) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        var result = icon.hashCode()
        result = 31 * result + url.hashCode()
        return result
    }

    override fun toString(): String {
        return "RoomBannerActivityInfo(icon=$icon, url=$url)"
    }
}
