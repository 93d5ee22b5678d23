package decor.model

import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

/**
 * 文字聊天气泡
 */
data class ChatBubbleConfig(
    /**
     * 文字聊天气泡图
     */
    @GsonNullable
    @SerializedName("url")
    val url: String?,
    /**
     * 缩放比例
     */
    @GsonNullable
    @SerializedName("scaleRatio")
    val scaleRatio: Float?
)
