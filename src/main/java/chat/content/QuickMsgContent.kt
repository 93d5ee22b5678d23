/*
 * Wraps a quick text as the QUICK_MESSAGE body; validity, sameness and equality all read from that
 * one object.
 */
package chat.content

import app.zalvovo.model.QuickText
import com.lanlatix.weparty.module.room.chat.data.MessageType
import com.google.gson.annotations.SerializedName

/**
 * 快捷消息
 */
class QuickMsgContent(
    @SerializedName("quickText")
    val quickText: QuickText
) : Content(MessageType.QUICK_MESSAGE) {
    override fun isSameContent(content: Content?): Boolean {
        if (content !is QuickMsgContent) return false
        // Decides sameness by the quick text's id, enStr and extraId without checking type, while
        // equals relies on the quick text's full equality.
        return quickText.id == content.quickText.id && quickText.enStr == content.quickText.enStr && quickText.extraId == content.quickText.extraId
    }

    override fun isValid(): Boolean {
        // An id of 0 is valid; only negative ids, such as -1, are rejected.
        return quickText.id >= 0L
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuickMsgContent) return false

        if (quickText != other.quickText) return false

        return true
    }

    override fun hashCode(): Int {
        return quickText.hashCode()
    }

    override fun toString(): String {
        return "QuickMsgContent(quickText='$quickText') ${super.toString()}"
    }

}
