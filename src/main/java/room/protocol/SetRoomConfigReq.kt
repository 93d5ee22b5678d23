/*
 * Request body pairing a room id with one config entry.
 */
package room.protocol

import com.google.gson.annotations.SerializedName

data class SetRoomConfigReq(
    @SerializedName("roomId")
    val roomId: Long,
    @SerializedName("configInfo")
    val configInfo: RoomConfigInfo
)
