package com.lanlatix.weparty.module.gift.data

import com.google.gson.annotations.SerializedName

/** A level group of upgradeable gifts (config/getUserLevelGiftByGroupIds): its gifts, lowest first. */
data class UpgradeableGiftGroupInfo(
    @SerializedName("levelGroupId") val levelGroupId: Int = 0,
    @SerializedName("gifts") val gifts: List<GiftInfo>? = null
)
