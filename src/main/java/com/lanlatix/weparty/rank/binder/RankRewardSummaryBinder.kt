/*
 * Shows one reward-summary row for a CpUserLevelReward: the first reward's image with an
 * x-prefixed count, the love value with digit grouping, an achieved icon, and a split line between
 * rows. The split line reads the outer binder's adapter list, so the row's look depends on its
 * position in that list as well as on the item.
 */
package com.lanlatix.weparty.rank.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.rank.binding.WeeklyRankItemBinding
import app.ui.utils.setVisibleIf
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.couple.data.CpUserLevelReward

class RankRewardSummaryBinder : MultiTypeBinder<CpUserLevelReward, RankRewardSummaryBinder.RankRewardSummaryViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RankRewardSummaryViewHolder {
        val binding = WeeklyRankItemBinding.inflate(inflater, parent, false)
        return RankRewardSummaryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RankRewardSummaryViewHolder, item: CpUserLevelReward) {
        holder.bindRewardSummary(item)
    }

    inner class RankRewardSummaryViewHolder(binding: WeeklyRankItemBinding) :
        BaseViewHolder<WeeklyRankItemBinding>(binding) {

        fun bindRewardSummary(item: CpUserLevelReward) {
            val rewardList = item.rewardList
            // Only the first reward is shown. With a null or empty list the image and count are
            // hidden.
            binding.ivItemReward.setVisibleIf(!rewardList.isNullOrEmpty())
            binding.tvValue.setVisibleIf(!rewardList.isNullOrEmpty())
            rewardList?.firstOrNull()?.let {
                binding.ivItemReward.setImageUrl(it.rewardResourceUrl)
                // For num 3 the count reads x3.
                binding.tvValue.text = "x${it.num}"
            }
            // loveValue is widened to Long before formatting.
            binding.tvLoveValue.text = formatCount(item.loveValue.toLong())
            // The last row has no split line
            binding.splitLine.setVisibleIf(bindingAdapterPosition != this@RankRewardSummaryBinder.adapter.items.lastIndex)
            // Only achieveStatus 1 shows the icon; every other value hides it.
            binding.ivAchieveIc.setVisibleIf(item.achieveStatus == 1)
        }

        /**
         * Groups digits with the default locale's separator, e.g. 1234567 becomes 1,234,567 where
         * the separator is a comma.
         */
        fun formatCount(value: Long): String {
            return String.format("%,d", value)
        }
    }

}
