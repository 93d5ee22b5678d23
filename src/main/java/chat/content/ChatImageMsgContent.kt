/*
 * Carries a chat image as a URL plus its pixel size, typed as IMAGE. Sameness, equality and
 * hashing all use the same three fields, so these rules agree with each other.
 */
package chat.content

import com.lanlatix.weparty.module.room.chat.data.MessageType
import com.google.gson.annotations.SerializedName

/**
 * 聊天图片消息
 */
class ChatImageMsgContent(
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("imageWidth")
    val imageWidth: Int = 0,
    @SerializedName("imageHeight")
    val imageHeight: Int = 0,
) : Content(MessageType.IMAGE) {

    override fun isSameContent(content: Content?): Boolean {
        if (content !is ChatImageMsgContent) return false
        return type == content.type && imageUrl == content.imageUrl && imageWidth == content.imageWidth && imageHeight == content.imageHeight
    }

    override fun isValid(): Boolean {
        // Only the URL decides validity, so a width and height of 0 still pass; 0 is also the
        // default when the size is absent.
        return imageUrl.isNotEmpty()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatImageMsgContent) return false

        if (imageUrl != other.imageUrl) return false
        if (imageWidth != other.imageWidth) return false
        if (imageHeight != other.imageHeight) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds URL, width and height together with factor 31, the same fields equals compares.
        var result = imageUrl.hashCode()
        result = 31 * result + imageWidth
        result = 31 * result + imageHeight
        return result
    }

    override fun toString(): String {
        return "ChatImageMsgContent(text:$imageUrl, imageWidth:$imageWidth, imageHeight:$imageHeight) ${super.toString()}"
    }

}
