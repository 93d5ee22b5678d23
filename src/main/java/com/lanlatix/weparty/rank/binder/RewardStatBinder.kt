/*
 * Shows a reward tips row whose title and tips text both come from RankLabels, looked up by the
 * item's type.
 */
package com.lanlatix.weparty.rank.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.rank.binding.RankRewardTipsBinding
import app.rank.model.RankRewardTips
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import rank.ui.RankLabels

class RewardStatBinder : MultiTypeBinder<RankRewardTips, BaseViewHolder<RankRewardTipsBinding>>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<RankRewardTipsBinding> {
        val binding = RankRewardTipsBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<RankRewardTipsBinding>,
        item: RankRewardTips
    ) {
        // No other field of the item is read, so two items with the same type produce identical
        // rows.
        holder.binding.tvTitle.text = RankLabels.getTabTitle(item.type)
        holder.binding.tvTips.text = RankLabels.getTipsText(item.type)
    }
}
