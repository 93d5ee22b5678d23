/*
 * Binds selectable medal rows, each showing the medal's effect preview, level asset, score and
 * name. A tap sends the item and its toggled selection to the callback given at construction. The
 * holder is an inner class so that bind can write each item's medal info into the binder-wide
 * medalInfo field.
 */
package com.lanlatix.weparty.medal.ui.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.effect.EffectPreviewHelper
import com.lanlatix.weparty.module.medal.data.MedalInfoData
import com.lanlatix.weparty.module.medal.data.getLevelSvgaPath
import medal.binding.ItemAddMedalBinding
import medal.model.AddMedalItemData as AddMedalItem

class MedalSelectBinder(
    private val callback: (AddMedalItem, Boolean) -> Unit
) : MultiTypeBinder<AddMedalItem, MedalSelectBinder.MedalSelectHolder>() {

    /**
     * One field shared by all holders and overwritten on every bind, so it holds the medal info of
     * whichever row was bound last.
     */
    private var medalInfo: MedalInfoData? = null

    fun setMedalInfo(data: MedalInfoData) {
        medalInfo = data
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MedalSelectHolder {
        return MedalSelectHolder(ItemAddMedalBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: MedalSelectHolder, item: AddMedalItem) {
        holder.bind(item)
        // The listener is reset on every bind, so a recycled view captures the item it now shows
        // and not one it showed before.
        holder.binding.root.setOnClickListener { onItemClick(item) }
    }

    private fun onItemClick(item: AddMedalItem) {
        // 不可选且未选中时点击不回调
        if (!item.isEnabled && !item.select) {
            return
        }
        // The callback receives the requested state, for example true when select is false. The
        // item is not changed here, so the row only changes once the caller updates the data and
        // rebinds.
        callback(item, !item.select)
    }

    inner class MedalSelectHolder(binding: ItemAddMedalBinding) : BaseViewHolder<ItemAddMedalBinding>(binding) {
        fun bind(item: AddMedalItem) {
            setMedalInfo(item.medalInfo)
            binding.root.isSelected = item.select
            binding.ivSelect.isSelected = item.select
            binding.ivSelect.isEnabled = item.isEnabled
            EffectPreviewHelper.load(binding.medalEffectView, item.medalInfo.staticUrl)
            // When getLevelSvgaPath returns null, ivLevel is left untouched.
            getLevelSvgaPath(item.medalInfo.level)?.let {
                binding.ivLevel.setAsset(it)
            }
            binding.score.text = item.medalInfo.score.toString()
            binding.tvMedal.text = item.medalInfo.medalName
        }
    }

}
