/*
 * Holds one banner's image address and jump target, read from JSON by Gson.
 */
package banner.model

import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

data class BannerInfo(
    @Must @SerializedName("imgUrl") val icon: String,
    @SerializedName("jumpUrl") val url: String
)
