/*
 * Shows one reward with its image, name and a count line, and sizes each card by how many items
 * the owning adapter holds. Sizing runs both when the holder is created and on every bind, because
 * the list size may differ between the two. The count line prefers a duration in days, then a
 * per-unit count times num, then num alone.
 */
package com.lanlatix.weparty.rank.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanlatix.frame.aab.util.asString
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.R
import app.rank.binding.RankRewardDetailItemBinding
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.operation.activity.RewardDetailData

class RewardDetailBinder :  MultiTypeBinder<RewardDetailData, BaseViewHolder<RankRewardDetailItemBinding>>() {

    override fun onBindViewHolder(
        holder: BaseViewHolder<RankRewardDetailItemBinding>,
        item: RewardDetailData
    ) {
        adjustItemWidth(holder.binding)
        holder.binding.ivReward.setImageUrl(item.rewardResourceUrl)
        holder.binding.tvReward.text = item.getRewardName()
        // Only the first positive field is used; a reward with both duration and rewardNum shows
        // days.
        if (item.rewardDuration > 0) {
            // Duration is given in seconds; shown as whole days
            holder.binding.tvRewardCount.text = R.string.commonui_days.asString((item.rewardDuration.div(86400).times(item.num)).toString())
        } else if (item.rewardNum > 0) {
            // e.g. num 2 and rewardNum 5 show a count of 10.
            holder.binding.tvRewardCount.text =  R.string.commonui_count.asString((item.num.times(item.rewardNum)).toString())
        } else {
            holder.binding.tvRewardCount.text =  R.string.commonui_count.asString(item.num.toString())
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<RankRewardDetailItemBinding> {
        val binding = RankRewardDetailItemBinding.inflate(inflater, parent, false)
        val holder = BaseViewHolder(binding)
        // Width is chosen from the current list size at creation time and again on every bind.
        adjustItemWidth(binding)
        return holder
    }

    /**
     * More than one item gives narrow cards with the image width set to 0; a single item, or an
     * empty list, gives one wide card with a fixed image width. On a 1080 px screen the widths
     * come to 285 px and 918 px.
     */
    fun adjustItemWidth(binding: RankRewardDetailItemBinding) {
        binding.ivReward.setForceStaticImage(true)
        // Read from the adapter at call time, so the result follows the list as it is at creation
        // or bind.
        val dataSize = this.adapter.items.size
        if (dataSize > 1) {
            binding.root.layoutParams = binding.root.layoutParams.apply {
                width = (ScreenUtils.screenWidth() * 0.264f).toInt()
            }
            binding.ivReward.layoutParams = binding.ivReward.layoutParams.apply {
                width = 0
            }
        } else {
            binding.root.layoutParams = binding.root.layoutParams.apply {
                width = (ScreenUtils.screenWidth() * 0.85f).toInt()
            }
            binding.ivReward.layoutParams = binding.ivReward.layoutParams.apply {
                width = (ScreenUtils.screenWidth() * 0.264f).toInt()
            }
        }
    }
}
