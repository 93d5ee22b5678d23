package chat.content

import android.text.Spanned
import chat.AtMeContent
import com.lanlatix.weparty.commonui.text.span.AtUserDataBindingSpan
import com.lanlatix.weparty.commonui.text.span.DataBindingSpan
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.room.chat.data.MessageType
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

/**
 * A text message: the text, the spans it carries (an @ of a user, ...) with their positions, and
 * the gifts offered with a greeting. [translated] is this device's choice to show the
 * translation (null until the user or the auto-translate switch decides).
 */
class TextContent(
    @SerializedName("text")
    val text: String,
) : Content(MessageType.TEXT), AtMeContent {
    @GsonNullable
    @SerializedName("spans")
    internal var spans: List<DataBindingSpan>? = null

    @GsonNullable
    @SerializedName("sayHiList")
    var sayHiList: List<SayHiData>? = null

    @Transient
    var translated: Boolean? = null

    override val isAtMe: Boolean
        get() = spans.orEmpty().any { it is AtUserDataBindingSpan && it.uid == ProfileModule.getCurrentUid() }

    fun setSayHiData(list: List<SayHiData>) {
        sayHiList = list
    }

    /** Takes the spans of [spanned] (the text this content was made from) with their positions. */
    fun appendTo(spanned: Spanned) {
        spans = spanned.getSpans(0, spanned.length, DataBindingSpan::class.java).map {
            it.apply {
                start = spanned.getSpanStart(it)
                end = spanned.getSpanEnd(it)
            }
        }
    }

    override fun isSameContent(content: Content?): Boolean {
        if (content !is TextContent) return false
        return type == content.type && text == content.text
    }

    override fun isValid(): Boolean = text.isNotBlank()

    override fun toString(): String = "TextContent(text='$text') ${super.toString()}"
}
