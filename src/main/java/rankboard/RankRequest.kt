package rankboard

import com.google.gson.annotations.SerializedName

/** The request of a room's contribution board: the room and the period's code (RoomRankType.type). */
data class RankRequest(
    @SerializedName("roomId") val roomId: Long,
    @SerializedName("type") val type: Int
)
