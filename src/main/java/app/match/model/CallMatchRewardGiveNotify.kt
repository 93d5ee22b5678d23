/*
 * Server notice that a match reward was given, naming the room, the rewarded user and the currency
 * amount.
 */
package app.match.model

import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

/**
 * roomId is read from the JSON key matchChannel.
 */
data class CallMatchRewardGiveNotify(
    @SerializedName("matchChannel")
    @Must val roomId: Long,
    @SerializedName("rewardUid")
    @Must val rewardUid: Long,
    @SerializedName("currencyType")
    @Must val currencyType: Int, // 奖励的币种
    @SerializedName("currencyValue")
    @Must val currencyValue: Int, // 奖励的币值
)
