/*
 * Gson request body with the same three fields as RoomMicModeInfo.
 */
package app.room.mic

import com.lanlatix.weparty.module.youtube.data.YoutubeVideoInfo as VideoInfo
import com.google.gson.annotations.SerializedName

data class SyncVideoRoomStatusReq(
    @SerializedName("roomId")
    val roomId: Long,
    @SerializedName("micMode")
    val micMode: Int,
    @SerializedName("videoInfo")
    val videoInfo: VideoInfo
) {
    override fun toString(): String {
        return "SyncVideoRoomStatusReq(roomId=$roomId, micMode=$micMode, videoInfo=$videoInfo)"
    }
}
