/*
 * Gson request for posting a public room message; scene defaults to the room text scene code from
 * FromScene.INITIATIVE_ROOM_TEXT.
 */
package room.protocol

import com.lanlatix.weparty.module.anchor.data.FromScene
import com.google.gson.annotations.SerializedName

data class SendPublicMessageReq(
    @SerializedName("type")
    val type: String,
    @SerializedName("roomId")
    val roomId: Long,
    @SerializedName("ts")
    val ts: Long,
    @SerializedName("content")
    val content: String,
    @SerializedName("scene")
    val scene: Int = FromScene.INITIATIVE_ROOM_TEXT.scene
)
