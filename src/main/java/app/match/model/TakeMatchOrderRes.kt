/*
 * Gson model of the reply to taking a match order. Only orderInfo and matchVoiceChannel carry
 * @Must, while the four reward fields, hasTakeOrderReward, duration, currency and value, do not.
 */
package app.match.model

import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

data class TakeMatchOrderRes(
    @Must @SerializedName("matchOrderInfo") val orderInfo: MatchOrderInfo,
    @Must @SerializedName("matchVoiceChannel") val matchVoiceChannel: Long,
    @SerializedName("hasTakeOrderReward") val hasTakeOrderReward: Boolean,
    @SerializedName("rewardVoiceChatDuration") val rewardVoiceChatDuration: Long,
    @SerializedName("rewardCurrency") val rewardCurrency: Int,
    @SerializedName("rewardValue") val rewardValue: Long
) {
    /**
     * The log text relabels rewardVoiceChatDuration as rewardChatDurationS and matchVoiceChannel
     * as channel.
     */
    override fun toString(): String {
        return "TakeMatchOrderRes(orderInfo=$orderInfo, channel=$matchVoiceChannel, hasReward=$hasTakeOrderReward, rewardChatDurationS=$rewardVoiceChatDuration, rewardCurrency=$rewardCurrency, rewardValue=$rewardValue)"
    }
}
