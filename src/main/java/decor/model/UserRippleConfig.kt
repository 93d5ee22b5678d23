package decor.model

import com.google.gson.annotations.SerializedName

/**
 * 竖麦涟漪
 */
data class UserRippleConfig(
    /**
     * 竖麦涟漪图
     */
    @SerializedName("url")
    val url: String?,
    /**
     * 缩放比例
     */
    @SerializedName("scaleRatio")
    val scaleRatio: Float?
)
