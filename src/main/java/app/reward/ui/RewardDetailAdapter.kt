/*
 * Recycler binder for reward detail rows: onCreateViewHolder wraps a freshly inflated
 * ItemRewardDetailBinding in a RewardViewHolder, and onBindViewHolder hands each item to that
 * holder, which loads the reward image from its URL and fills in the description text.
 */
package app.reward.ui

import app.binding.ItemRewardDetailBinding
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.operation.activity.RewardDetailData

/**
 * Binds each RewardDetailData item to one ItemRewardDetailBinding row.
 */
class RewardDetailAdapter : MultiTypeBinder<RewardDetailData, RewardDetailAdapter.RewardViewHolder>() {

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RewardViewHolder {
        // attachToParent is false because the list adds the row view to the parent itself.
        val binding = ItemRewardDetailBinding.inflate(layoutInflater, parent, false)
        return RewardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RewardViewHolder, item: RewardDetailData) {
        holder.bind(item)
    }

    inner class RewardViewHolder(binding: ItemRewardDetailBinding) : BaseViewHolder<ItemRewardDetailBinding>(binding) {
        @SuppressLint("SetTextI18n")
        fun bind(item: RewardDetailData) {
            binding.ivReward.setImageUrl(item.rewardResourceUrl)
            // The count text comes from the item's getCountDesc, so its wording and format are
            // decided there.
            binding.tvDesc.text = item.getCountDesc()
        }
    }
}
