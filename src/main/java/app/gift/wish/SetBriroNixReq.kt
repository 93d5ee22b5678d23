/*
 * Gson-mapped request that sets gift ids; roomId defaults to 0.
 */
package app.gift.wish

import com.google.gson.annotations.SerializedName

data class SetBriroNixReq(
    @SerializedName("giftIds") val giftIds: List<Long>,
    @SerializedName("roomId")  val roomId: Long = 0,
)
