/*
 * Request body asking for one room's mic seats, keyed by roomId.
 */
package room.protocol

import com.google.gson.annotations.SerializedName

data class GetMicSeatsReq(
  @SerializedName("roomId") val roomId: Long
)
