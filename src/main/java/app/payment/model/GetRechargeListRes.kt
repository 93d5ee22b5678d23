/*
 * Gson response holding a sequence id and per-channel recharge info, read from the channelLists
 * JSON key.
 */
package app.payment.model

import com.google.gson.annotations.SerializedName

data class GetRechargeListRes(
    @SerializedName(value = "seqId")
    val seqId: Long,

    @SerializedName(value = "channelLists")
    val channelRechargeMap: Map<String, ChannelRechargeInfo>
)
