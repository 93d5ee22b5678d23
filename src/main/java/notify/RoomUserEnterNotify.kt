package notify

import com.google.gson.annotations.SerializedName

/**
 * The socket's notify that users entered a room ("AUDIENCE_ENTER_ROOM_NOTIFY"): each by uid, and
 * for the user who sped up the room's gift level ([sourceUid]), the [payload] that says so.
 */
class RoomUserEnterNotify(
    @SerializedName("roomId") val roomId: Long = 0L,
    @SerializedName("items") val items: Map<Long, RankItem>? = null,
    @SerializedName("payload") val payload: String? = null,
    @SerializedName("sourceUid") val sourceUid: Long = 0L
)
