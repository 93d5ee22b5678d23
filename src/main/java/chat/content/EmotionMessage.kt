package chat.content

import app.emotion.data.SendEmotionNotify
import com.lanlatix.weparty.module.room.chat.data.MessageType

/** An emotion that a user sent in the room. */
class EmotionMessage(
    val emotion: SendEmotionNotify,
) : Content(MessageType.EMOTION) {
    /** Set once its effect went on looping, so that a row bound again starts it looping. */
    @Transient
    var loop: Boolean? = null


    override fun isSameContent(content: Content?): Boolean = content is EmotionMessage && emotion == content.emotion

    override fun isValid(): Boolean = emotion.emotionInfo.id != 0
}
