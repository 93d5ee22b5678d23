/*
 * Holds the text of a system notice as the SYSTEM message body, with optional spans that mark
 * positions in that text.
 */
package chat.content

import com.lanlatix.weparty.module.room.chat.data.MessageType
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName
import com.lanlatix.weparty.commonui.text.span.DataBindingSpan

/**
 * 系统消息
 */
class SystemMsgContent(
    @SerializedName("text")
    val text: String,
) : Content(MessageType.SYSTEM) {
    /** The spans (an @ of a user, ...) the notice's text carries, with their positions. */
    @GsonNullable
    @SerializedName("spans")
    internal var spans: List<DataBindingSpan>? = null


    override fun isSameContent(content: Content?): Boolean {
        if (content !is SystemMsgContent) return false
        // Spans take no part here, nor in equals, hashCode or toString, so two notices with the
        // same text but different spans are both the same and equal.
        return type == content.type && text == content.text
    }

    override fun isValid(): Boolean {
        // An empty text makes the notice invalid.
        return text.isNotEmpty()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SystemMsgContent) return false
        return text == other.text
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }

    override fun toString(): String {
        return "SystemMsgContent(text='$text') ${super.toString()}"
    }
}
