package game.config.model

import com.google.gson.annotations.SerializedName

/**
 * 批量获取用户通用配置请求
 */
data class UserBatchCommonConfigReq(
    @SerializedName("seqid")
    val seqId: Long = System.currentTimeMillis(),
    @SerializedName("uids")
    val uids: List<Long>,
    @SerializedName("configTypes")
    val configTypes: List<Int>,
)
