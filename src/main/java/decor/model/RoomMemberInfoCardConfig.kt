package decor.model

import com.google.gson.annotations.SerializedName

/**
 * 资料卡片
 */
data class RoomMemberInfoCardConfig(
    /**
     * 资料卡片的挂件图
     */
    @SerializedName("subResourceUrl")
    val subResourceUrl: String?,

    /**
     * 资料卡片的背景图
     */
    @SerializedName("url")
    val url: String?,
    /**
     * 缩放比例
     */
    @SerializedName("scaleRatio")
    val scaleRatio: Float?
)
