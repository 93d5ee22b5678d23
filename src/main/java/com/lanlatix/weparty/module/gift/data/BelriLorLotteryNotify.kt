package com.lanlatix.weparty.module.gift.data

import android.os.Parcelable
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A lucky gift won: the winner, the gift and the multiple of its price won. [showPlace] 1 also
 * shows the win in a banner to the whole room.
 */
@Parcelize
data class BelriLorLotteryNotify(
    @SerializedName("userInfo") val userInfo: UserInfo,
    @SerializedName("giftInfo") val giftInfo: GiftInfo,
    @SerializedName("lotteryRatio") val lotteryRatio: Int = 0,
    @SerializedName("showPlace") val showPlace: Int = 0,
) : Parcelable
