/*
 * Request naming a room and the uid to kick; both fields are marked @Must.
 */
package room.protocol

import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

data class KickOutRoomReq(
    @Must
    @SerializedName("roomId")
    val roomId: Long,
    @Must
    @SerializedName("kickUid")
    val kickUid: Long
)
