/*
 * Renders upgradeable gift entries in a recycler list and reports taps back to the owner through
 * the constructor callback. The binder inflates the item layout and hands each item to its inner
 * view holder. The holder fills in the preview, name, price and level, shows a lock overlay for
 * locked gifts and highlights the selected entry.
 */
package com.lanlatix.weparty.module.gift.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import binding.UpgradeableGiftItemBinding
import app.ui.utils.setInvisible
import app.ui.utils.setVisible
import app.ui.utils.setVisibleIf
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.util.throttleClick as setOnThrottledClickListener
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.gift.data.UpgradeableGiftItemData

class UpgradeableGiftGroupItemBinder(
    val onItemSelected: (UpgradeableGiftItemData, i: Int) -> Unit
) : MultiTypeBinder<UpgradeableGiftItemData, UpgradeableGiftGroupItemBinder.ViewHolder>() {

    inner class ViewHolder(binding: UpgradeableGiftItemBinding) : BaseViewHolder<UpgradeableGiftItemBinding>(binding) {
        fun onBind(item: UpgradeableGiftItemData) {
            val data = item.giftInfo
            binding.giftPreview.setImageUrl(data.iconUrl)
            binding.giftName.text = data.name
            binding.price.text = "${data.price}"
            binding.level.text = ResourceUtils.getString(R.string.common_no_translate_lv, data.level)
            binding.viewUpgradeableLock.setVisibleIf(data.isLockedGift)
            // A selected entry shows its background and lets the name run as a marquee. An
            // unselected one hides that background and turns the marquee off.
            if (item.isSelected) {
                binding.viewSelectedBg.setVisible()
                binding.giftName.setMarqueeEnable(true, TextUtils.TruncateAt.END)
            } else {
                binding.viewSelectedBg.setInvisible()
                binding.giftName.setMarqueeEnable(false, TextUtils.TruncateAt.END)
            }
            // The listener is set again on every bind and is throttled. It reads
            // bindingAdapterPosition only when tapped, so it reports the holder's position at
            // click time, which is -1 (NO_POSITION) if the item has since been removed.
            binding.root.setOnThrottledClickListener {
                onItemSelected(item, bindingAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = UpgradeableGiftItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: UpgradeableGiftItemData) {
        holder.onBind(item)
    }
}
