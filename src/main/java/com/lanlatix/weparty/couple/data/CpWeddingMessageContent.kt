package com.lanlatix.weparty.couple.data

import com.lanlatix.weparty.module.profile.data.UserInfo
import com.google.gson.annotations.SerializedName

/**
 * description: 婚礼消息体
 */
data class CpWeddingMessageContent(
    // 婚礼两个人的信息
    @SerializedName("cpUserInfo")
    val cpUserInfo: List<UserInfo>? = null,
    // 婚礼时间戳
    @SerializedName("weddingTime")
    val weddingTime: Long,
    // 结婚典礼在房间id
    @SerializedName("roomId")
    val roomId: Long
)
