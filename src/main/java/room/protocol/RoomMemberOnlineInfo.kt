/*
 * Online summary of a room: member count, owner presence as an Int, and a version number.
 */
package room.protocol

import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

data class RoomMemberOnlineInfo(
  @SerializedName("onlinePersons") val onlineMemberCount: Long,
  @Must @SerializedName("ownerInRoom") val ownerInRoom: Int,
  @Must @SerializedName("onlineInfoVersion") val version: Long
)
