/*
 * Shows a FamilyRewardTopTitle heading: onCreateViewHolder inflates the title layout without
 * attaching it, and onBindViewHolder copies the title string into titleTv.
 */
package com.lanlatix.weparty.family.rewardlist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import binding.ItemFamilyRewardTopTitleBinding
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder

class FamilyRewardTopTitleViewBinder : MultiTypeBinder<FamilyRewardTopTitle, BaseViewHolder<ItemFamilyRewardTopTitleBinding>>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<ItemFamilyRewardTopTitleBinding> {
        // Passing false leaves it to the list to attach the inflated row to its parent.
        return BaseViewHolder(ItemFamilyRewardTopTitleBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ItemFamilyRewardTopTitleBinding>, item: FamilyRewardTopTitle) {
        holder.binding.titleTv.text = item.title
    }
}
