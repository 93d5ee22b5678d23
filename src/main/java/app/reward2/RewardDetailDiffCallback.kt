/*
 * DiffUtil item callback for RewardDetailData: item identity comes from isSameReward and content
 * equality comes from ==.
 */
package app.reward2

import androidx.recyclerview.widget.DiffUtil
import app.reward.isSameReward
import com.lanlatix.weparty.module.operation.activity.RewardDetailData

class RewardDetailDiffCallback : DiffUtil.ItemCallback<RewardDetailData>() {

    override fun areContentsTheSame(oldItem: RewardDetailData, newItem: RewardDetailData): Boolean {
        return oldItem == newItem
    }

    /**
     * DiffUtil calls areContentsTheSame only for pairs where this returns true.
     */
    override fun areItemsTheSame(oldItem: RewardDetailData, newItem: RewardDetailData): Boolean {
        return oldItem.isSameReward(newItem)
    }
}
