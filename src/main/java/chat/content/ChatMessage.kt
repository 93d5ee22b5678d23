package chat.content

import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.room.chat.data.MessageType
import com.lanlatix.weparty.module.room.data.RoomUserInfo
import app.live.recycler.MessageItem
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName
import java.util.concurrent.atomic.AtomicLong

/**
 * A message of a room's public chat, as the TEXT_BROADCAST notify carries it: the room, the
 * sender, the message type, its content (a JSON string that ContentParser reads by its type) and
 * the time it was sent. [msgId] tells this device's messages apart (translations are matched by
 * it) and [seq] is the order in the room's message list.
 */
class ChatMessage(
    @SerializedName("roomId") var roomId: Long = 0,
    @SerializedName("uid") var senderUid: Long = 0,
    @SerializedName("type") val type: String = MessageType.UNKNOWN.type,
    @SerializedName("content") val content: Content = UnknownMessage(),
    @SerializedName("ts") val ts: Long = System.currentTimeMillis(),
    @GsonNullable @SerializedName("roomUserInfo") val roomUserInfo: RoomUserInfo? = null,
) : MessageItem {
    @Transient
    var msgId: Long = nextMsgId.incrementAndGet()

    @Transient
    var seq: Long = 0

    /** Translated texts by language code. */
    @Transient
    var translations: LinkedHashMap<String, String>? = null

    val header: MessageType get() = MessageType.fromType(type)

    fun isValid(): Boolean = content.isValid()

    override fun getSequence(): Long = seq


    override fun toString(): String =
        "ChatMessage(roomId=$roomId, senderUid=$senderUid, type=$type, ts=$ts, content=$content)"

    companion object {
        private val nextMsgId = AtomicLong()

        /** A message of the current user (or of [senderUid]) to show or send in the room. */
        fun create(type: MessageType, content: Content, senderUid: Long = ProfileModule.getCurrentUid()): ChatMessage =
            ChatMessage(senderUid = senderUid, type = type.type, content = content)
    }
}
