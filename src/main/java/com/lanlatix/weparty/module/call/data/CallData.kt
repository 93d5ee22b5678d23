package com.lanlatix.weparty.module.call.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** How a call was joined; [from] is the code sent with the join. */
enum class JoinCallFrom(val from: String) {
    MATCH("match"),
    REJOIN("rejoin")
}

/** Why a call was left; [reason] is the code sent with the leave. */
enum class LeaveCallReason(val reason: Int) {
    INITIATIVE(1),
    PEER_END(2)
}

/** The call the call screen shows: its room (the voice channel) and the peer, with a taken order's reward. */
@Parcelize
data class EnterCallInfo(
    val roomId: Long,
    val peerUid: Long,
    val rewardInfo: RewardInfo? = null
) : Parcelable

/** A call's reward: [rewardValue] of [rewardCurrency] once the call has lasted [rewardChatDurationS] seconds. */
@Parcelize
data class RewardInfo(
    val hasReward: Boolean,
    val rewardChatDurationS: Long,
    val rewardCurrency: Int,
    val rewardValue: Long
) : Parcelable
