package app.im.session

import com.google.gson.annotations.SerializedName

/**
 * One of the server's common messages (im/commonMessage): its [messageType] is a
 * CommonMessageType code and its [content] the JSON of that type's content (CommonMessageContent
 * for a gift notice).
 */
data class CommonMessageData(
    @SerializedName("id")
    val id: Long,
    @SerializedName("messageType")
    val messageType: Int,
    @SerializedName("content")
    val content: String,
    @SerializedName("createTime")
    val createTime: Long,
)

/** Two common messages are the same message when the server gave them the same id. */
fun isSameMessage(a: CommonMessageData, b: CommonMessageData): Boolean = a.id == b.id
