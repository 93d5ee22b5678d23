package game.config.model

import com.google.gson.annotations.SerializedName

/**
 * 批量获取用户通用配置响应
 */
data class UserBatchCommonConfigRes(
    @SerializedName("userCommonConfig")
    val userCommonConfigMap: Map<Long, List<CommonConfigInfo>>,
    @SerializedName("seqid")
    val seqId: Long = 0,
    @SerializedName("ts")
    val ts: Long
)
