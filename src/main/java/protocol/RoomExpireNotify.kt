package protocol

import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

/** The socket's word that the theme of the room of owner [uid] ran out. */
data class RoomExpireNotify(
    @Must @SerializedName("uid") val uid: Long,
)
