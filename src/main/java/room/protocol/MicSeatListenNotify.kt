/*
 * Gson-mapped push about a user removed from a mic seat, with an integer reason code.
 */
package room.protocol

import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

data class MicSeatListenNotify(
    @Must
    @SerializedName("roomId")
    val roomId: Long,
    @Must
    @SerializedName("kickedUid")
    val uid: Long,
    @Must
    @SerializedName("kickedMicSeat")
    val micIndex: Int,
    @Must
    @SerializedName("kickReason")
    val kickReason: Int
)
