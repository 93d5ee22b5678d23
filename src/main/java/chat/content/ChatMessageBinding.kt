package chat.content

import com.google.gson.annotations.SerializedName

/** An uploaded image that the server checks before it is sent to the room chat. */
data class ChatMessageBinding(@SerializedName("url") val url: String)
