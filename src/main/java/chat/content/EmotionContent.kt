package chat.content

import com.lanlatix.weparty.module.room.chat.data.MessageType
import com.google.gson.annotations.SerializedName

/** The result of an emotion with a result (dice, lucky number): the emotion, its type and its result file's index. */
class EmotionContent(
    @SerializedName("emotionId")
    val emotionId: Int = 0,
    @SerializedName("emotionType")
    val emotionType: Int = 0,
    @SerializedName("emotionUrl")
    val emotionUrl: Int = 0,
) : Content(MessageType.EMOTION_RESULT) {
    override fun isSameContent(content: Content?): Boolean =
        content is EmotionContent && emotionId == content.emotionId && emotionUrl == content.emotionUrl

    override fun isValid(): Boolean = emotionId != 0
}
