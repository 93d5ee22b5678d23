/*
 * Request for a room's red packets; seqId defaults to the current epoch milliseconds at
 * construction.
 */
package app.redpacket

import com.google.gson.annotations.SerializedName

data class GetRoomRedPacketReq(
    @SerializedName("seqId") val seqId: Long = System.currentTimeMillis(),
    @SerializedName("roomId") val roomId: Long
)
