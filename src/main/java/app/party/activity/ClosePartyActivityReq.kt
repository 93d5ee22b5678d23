package app.party.activity

import com.google.gson.annotations.SerializedName

/**
 * 关闭活动
 */
data class ClosePartyActivityReq(
    /**
     * 请求ID，默认为当前时间戳
     */
    @SerializedName("seqId")
    val seqId: Long = System.currentTimeMillis(),
    /**
     * 活动ID
     */
    @SerializedName("activityId")
    val activityId: Long
)
