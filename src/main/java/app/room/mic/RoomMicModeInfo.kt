/*
 * Gson model of a room's mic mode plus optional video details, with YoutubeVideoInfo imported
 * under the alias VideoInfo.
 */
package app.room.mic

import com.lanlatix.weparty.module.youtube.data.YoutubeVideoInfo as VideoInfo
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

data class RoomMicModeInfo(
    @SerializedName("roomId")
    val roomId: Long,
    @SerializedName("micMode")
    val micMode: Int,
    @GsonNullable
    @SerializedName("videoInfo")
    val videoInfo: VideoInfo?
) {
    override fun toString(): String {
        return "RoomMicModeInfo(roomId=$roomId, micMode=$micMode, videoInfo=$videoInfo)"
    }
}
