/*
 * Gson response model: a sequence id and the list of VipLevelEntry configs.
 */
package level.detail

import app.level.VipLevelEntry
import com.google.gson.annotations.SerializedName

/**
 * seqId is private, so callers can read only vipConfigs.
 */
data class GetVipConfigRes(
    @SerializedName("seqid") private val seqId: Long,
    @SerializedName("vipConfigs") val vipConfigs: List<VipLevelEntry>
)
