package roomdata

import com.google.gson.annotations.SerializedName

/** Asks for the info of [roomIds]; [withRec] also asks for the rooms' recommendation marks. */
data class RoomInfoReq(
    @SerializedName("roomIds") val roomIds: List<Long>,
    @SerializedName("withRec") val withRec: Boolean
)
