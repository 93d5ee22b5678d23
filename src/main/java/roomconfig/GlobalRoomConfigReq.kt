package roomconfig

import com.google.gson.annotations.SerializedName

/** Asks for a room's global configs of the types in [range] (GlobalConfigType values). */
data class GlobalRoomConfigReq(
    @SerializedName("roomId") val roomId: Long,
    @SerializedName("range") val range: List<Int>
)
