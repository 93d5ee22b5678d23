/*
 * Gson request body for sending a room danmaku; scene defaults to the room-danmaku scene.
 */
package app.danmaku2

import com.lanlatix.weparty.module.anchor.data.FromScene
import com.google.gson.annotations.SerializedName

data class DanmakuSendReq(@SerializedName("content") val content: String,
                          @SerializedName("roomId") val roomId: Long,
                          @SerializedName("scene") val scene: Int = FromScene.SCENE_ROOM_DANMAKU.scene,
                          @SerializedName("seqid") val seqid: Long = System.currentTimeMillis(),
)
