/*
 * Binds one FamilyRewardItem into an ItemSelectCountryBinding row of a multi-type list. It loads
 * the reward image by URL, sets the description text and background drawable, and styles the
 * description with the item's own background and text color. Taps on the row go back through
 * clickItem with the bound item.
 */
package com.lanlatix.weparty.family.rewardlist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import binding.ItemSelectCountryBinding
import com.lanlatix.frame.util.setDebounceClickListener
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.family.home.rank.FamilyRewardItem

class FamilyRewardItemViewBinder(
    val clickItem: (FamilyRewardItem) -> Unit,
) : MultiTypeBinder<FamilyRewardItem, BaseViewHolder<ItemSelectCountryBinding>>() {

    /**
     * The click listener is replaced on every bind so that a recycled row reports the item it now
     * shows, not the one it showed before.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<ItemSelectCountryBinding>, item: FamilyRewardItem) {
        holder.binding.rewardImg.setImageUrl(item.rewardImg)
        holder.binding.rewardDescCount.text = item.rewardDesc
        holder.binding.rewardBgIv.setImageResource(item.rewardBgRes)
        holder.binding.root.setDebounceClickListener {
            clickItem(item)
        }
        holder.binding.rewardDescCount.setBackgroundResource(item.rewardDescBg)
        holder.binding.rewardDescCount.setTextColor(item.rewardDescColor)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<ItemSelectCountryBinding> {
        return BaseViewHolder(ItemSelectCountryBinding.inflate(inflater, parent, false))
    }

}
