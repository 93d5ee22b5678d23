package com.lanlatix.weparty.module.gift.data

import com.lanlatix.weparty.module.operation.activity.RewardDetailData
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.google.gson.annotations.SerializedName

/** A new user received the new-user gift: the user and its rewards. */
data class NewUserGiftNotify(
    @SerializedName("userInfo") val userInfo: UserInfo,
    @SerializedName("rewards") val rewards: List<RewardDetailData> = emptyList(),
)
