/*
 * Gson-mapped chat bubble style holding an image URL and a Float scale ratio.
 */
package app.room.notify

import com.google.gson.annotations.SerializedName

data class RoomMemberChatBubble(
    @SerializedName("url") val url: String,
    @SerializedName("scaleRatio") val scaleRatio: Float,
)
