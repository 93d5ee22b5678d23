/*
 * Gson-mapped reply to a send request, carrying a total count.
 */
package app.gift.wish

import com.google.gson.annotations.SerializedName

data class SendBriroNixRes(
    @SerializedName("totalNum") val totalNum: Int,
)
