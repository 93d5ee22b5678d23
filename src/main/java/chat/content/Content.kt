/*
 * Base of every chat message body shown here. Each subclass passes its fixed MessageType and
 * supplies the sameness and validity checks, while Gson reads and writes fields declared as
 * Content through ContentParser.
 */
package chat.content

import com.lanlatix.weparty.module.room.chat.data.ContentParser
import com.lanlatix.weparty.module.room.chat.data.MessageType
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * 聊天消息体的基类
 *
 * 后续添加的消息体可继承自此基类
 */
@JsonAdapter(ContentParser::class)
abstract class Content(
    @SerializedName("type")
    val type: MessageType
) {
    abstract fun isSameContent(content: Content?): Boolean

    // 是否是一条有效的消息
    abstract fun isValid(): Boolean

    override fun toString(): String {
        return "Content(type=$type)"
    }
}
