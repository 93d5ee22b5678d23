/*
 * Gson-mapped request body for changing a room's name, notice, password or picture URL.
 */
package room.protocol

import com.google.gson.annotations.SerializedName

/**
 * Text fields left out stay null, seqId takes the epoch milliseconds at construction, and roomId
 * is a var so it can be set afterwards.
 */
data class RoomUpdateReq(
    @SerializedName("roomId")
    var roomId: Long = 0L,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("notice")
    val notice: String? = null,
    @SerializedName("password")
    val password: String? = null,
    @SerializedName("picurl")
    val picUrl: String? = null,
    @SerializedName("seqid")
    val seqId: Long = System.currentTimeMillis()
)
