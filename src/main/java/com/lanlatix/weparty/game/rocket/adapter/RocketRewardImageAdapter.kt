/*
 * Binds RewardDetailData entries into small reward previews showing an image and a count
 * description. RocketRecordItemViewBinder registers it for the reward list inside each record row.
 */
package com.lanlatix.weparty.game.rocket.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding2.RewardItemBinding
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.operation.activity.RewardDetailData

/**
 * RocketRewardImageAdapter 奖品预览
 */
class RocketRewardImageAdapter : MultiTypeBinder<RewardDetailData, BaseViewHolder<RewardItemBinding>>() {
    /**
     * Uses the generic BaseViewHolder directly, since binding needs nothing beyond the inflated
     * views.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<RewardItemBinding> {
        return BaseViewHolder(RewardItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<RewardItemBinding>, item: RewardDetailData) {
        holder.binding.ivReward.setImageUrl(item.rewardResourceUrl)
        holder.binding.rewardText.text = item.getCountDesc()
    }
}
