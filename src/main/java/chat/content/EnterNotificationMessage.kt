package chat.content

import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.room.chat.data.MessageType
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

/**
 * A user entered the room. [isNew] marks a new user (the chat offers a greeting), [isSelf] an
 * entry the user made on this device; [shown] is set once the greeting prompt was used.
 */
class EnterNotificationMessage(
    @SerializedName("roomId") val roomId: Long = 0,
    @SerializedName("nickname") val nickname: String = "",
    @GsonNullable @SerializedName("avatar") val avatar: String? = null,
    @SerializedName("uid") val uid: Long = 0,
    @SerializedName("timestamp") val timestamp: Long = 0,
    @GsonNullable @SerializedName("userInfo") val userInfo: UserInfo? = null,
    @SerializedName("level") val level: Int = 0,
    @GsonNullable @SerializedName("extra") val extra: String? = null,
    @SerializedName("flags") val flags: Int = 0,
    @SerializedName("isNew") val isNew: Boolean = false,
    @SerializedName("isSelf") val isSelf: Boolean = false,
) : Content(MessageType.ENTER_NOTIFICATION) {
    @SerializedName("shown")
    private var shown: Boolean = false

    fun setShown(shown: Boolean) {
        this.shown = shown
    }

    override fun isSameContent(content: Content?): Boolean =
        content is EnterNotificationMessage && uid == content.uid && timestamp == content.timestamp

    override fun isValid(): Boolean = uid != 0L
}
