package roomprotocol

import com.google.gson.annotations.SerializedName

/** USER_KICK_NOTIFY: the user [kickUid] was kicked out of room [roomId]. */
data class KickOutRoomNotify(
    @SerializedName("roomId") val roomId: Long,
    @SerializedName("kickUid") val kickUid: Long,
)
