/*
 * Gson-mapped notification of a user's BriroNix status change within a room.
 */
package app.gift.wish

import com.google.gson.annotations.SerializedName

data class BriroNixUpdateNotify(
    @SerializedName("uid") val uid: Long,
    @SerializedName("status") val status: Int,
    @SerializedName("roomId") val roomId: Long,
)
