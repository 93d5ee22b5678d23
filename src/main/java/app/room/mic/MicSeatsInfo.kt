/*
 * Gson model that holds a RoomMicModeInfo for each string key.
 */
package app.room.mic

import com.google.gson.annotations.SerializedName

data class MicSeatsInfo(
    @SerializedName("micModeInfo")
    val micModeInfo: Map<String, RoomMicModeInfo>
) {
    override fun toString(): String {
        return "MicSeatsInfo(micModeInfo=$micModeInfo)"
    }
}
