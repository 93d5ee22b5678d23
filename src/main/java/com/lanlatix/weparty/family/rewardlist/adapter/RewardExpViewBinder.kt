/*
 * Shows a RewardExp row by formatting its exp number through the family_reward_list_exp_value
 * string resource and placing the result in titleTv.
 */
package com.lanlatix.weparty.family.rewardlist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import binding.ItemFamilyRewardExpBinding
import com.lanlatix.frame.aab.util.getString
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.family.R

class RewardExpViewBinder : MultiTypeBinder<RewardExp, BaseViewHolder<ItemFamilyRewardExpBinding>>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<ItemFamilyRewardExpBinding> {
        return BaseViewHolder(ItemFamilyRewardExpBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ItemFamilyRewardExpBinding>, item: RewardExp) {
        // The Int becomes its decimal text before it is handed to getString, so exp 120 is passed
        // as "120". Where it lands in the text depends on the resource's format pattern.
        holder.binding.titleTv.text = R.string.family_reward_list_exp_value.getString(item.exp.toString())
    }
}
