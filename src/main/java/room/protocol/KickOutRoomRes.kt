/*
 * Reply to a kick-out, carrying the kicked user's VIP level.
 */
package room.protocol

import com.google.gson.annotations.SerializedName

data class KickOutRoomRes(
  @SerializedName("kickUserVipLevel") val kickUserVipLevel: Int
)
