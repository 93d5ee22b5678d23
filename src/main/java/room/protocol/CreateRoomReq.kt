/*
 * Gson request body holding a room's name and picture URL string.
 */
package room.protocol

import com.google.gson.annotations.SerializedName

data class CreateRoomReq(
    @SerializedName("roomName")
    val roomName: String,
    @SerializedName("roomPicUrl")
    val roomPicUrl: String
)
