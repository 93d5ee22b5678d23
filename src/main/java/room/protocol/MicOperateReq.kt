/*
 * Gson request body naming a room, an operation code, a mic seat and an optional target user id.
 */
package room.protocol

import com.google.gson.annotations.SerializedName

data class MicOperateReq(
    @SerializedName("roomId")
    val roomId: Long,
    @SerializedName("operation")
    val operation: Long,
    @SerializedName("micSeat")
    val micSeat: Int,
    @SerializedName("micUid")
    val micUid: Long? = null
)
