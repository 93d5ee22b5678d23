package app.party.activity

import com.lanlatix.weparty.module.party.data.PartyActivityConfigInfo
import com.google.gson.annotations.SerializedName

/**
 * @param seqId 任务序列ID，默认是当前时间戳
 * @param configInfo 活动配置信息
 */
data class CreatePartyActivityReq(
    @SerializedName("seqId")
    private val seqId: Long = System.currentTimeMillis(),

    @SerializedName("configInfo")
    private val configInfo: PartyActivityConfigInfo,
)
