package chat.content

import com.lanlatix.weparty.module.room.chat.data.MessageType
import com.google.gson.annotations.SerializedName

/** A roulette message: its text, with [keyword] (a name) and a coin [count] shown highlighted. */
class HighlightMessageContent(
    @SerializedName("text")
    val text: String,
    @SerializedName("keyword")
    val keyword: String = "",
    suffixCoins: Int = 0,
) : Content(MessageType.ROULETTE) {
    @SerializedName("count")
    val count: Int = suffixCoins

    override fun isSameContent(content: Content?): Boolean {
        if (content !is HighlightMessageContent) return false
        return text == content.text && keyword == content.keyword && count == content.count
    }

    override fun isValid(): Boolean = text.isNotEmpty()
}
