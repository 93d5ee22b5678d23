/*
 * Wraps a single RewardDetailData so it can stand as one item.
 */
package app.torvarel.model

import com.lanlatix.weparty.module.operation.activity.RewardDetailData

data class TorvaRelInviteRewardItemData(val reward: RewardDetailData)
