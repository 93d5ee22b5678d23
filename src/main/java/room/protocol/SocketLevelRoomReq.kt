/*
 * Gson request body carrying only the target room id.
 */
package room.protocol

import com.google.gson.annotations.SerializedName

data class SocketLevelRoomReq(
    @SerializedName("roomId")
    val roomId: Long,
)
