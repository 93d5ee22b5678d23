/*
 * Request body for a recharge list, sent through Gson under the keys seqId, channelIds and
 * clientVersion. Equality and hashing use all three fields, and channelIds is compared as a list
 * in order.
 */
package app.payment.model

import com.lanlatix.frame.util.AppVersionInfo
import com.google.gson.annotations.SerializedName

class GetRechargeListReq(
    // 消息seqId
    @SerializedName("seqId")
    val seqId: Long = 0,
    @SerializedName("channelIds")
    val channelIds: List<String>,
    // 客户端版本号
    @SerializedName("clientVersion")
    val clientVersion: Long = AppVersionInfo.getVersionCode(),
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is GetRechargeListReq) {
            if (seqId != other.seqId) return false
            if (channelIds != other.channelIds) return false
            if (clientVersion != other.clientVersion) return false
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        var result = seqId.hashCode()
        result = 31 * result + channelIds.hashCode()
        result = 31 * result + clientVersion.hashCode()
        return result
    }

    override fun toString(): String {
        return "GetRechargeListReq(seqId=$seqId, channelIds=$channelIds, clientVersion=$clientVersion)"
    }
}
