/*
 * Gson response wrapping mic seat info, read from the JSON key micInfo, which may be absent or
 * null.
 */
package app.room.mic

import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

data class RoomYoutubeInfoRes(
    @GsonNullable
    @SerializedName("micInfo")
    val micSeatsInfo: MicSeatsInfo?
) {
    override fun toString(): String {
        return "RoomYoutubeInfoRes(micSeatsInfo=$micSeatsInfo)"
    }
}
