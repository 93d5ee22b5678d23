/*
 * Binds small medal icons in a multi-type list. Each icon shows a selection background, the
 * medal's static image, and a dark tint when the medal is not obtained. The icon view's tag
 * remembers the medalId it last loaded. Rebinding the same medal therefore refreshes only the
 * selection background and skips reloading the image, the filter and the listener.
 */
package com.lanlatix.weparty.medal.ui.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.medal.data.MedalInfoData
import medal.binding.ItemMedalSubIconBinding
import app.ui.utils.setVisibleIf

/**
 * 子勋章图标，点击时回调勋章及其位置
 */
class MedalSubIconBinder(
    private val callback: ((MedalInfoData, Int) -> Unit)? = null
) : MultiTypeBinder<MedalInfoData, MedalSubIconBinder.MedalIconHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MedalIconHolder {
        return MedalIconHolder(ItemMedalSubIconBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: MedalIconHolder, item: MedalInfoData) {
        holder.binding.medalSelectedBg.setVisibleIf(item.isSelected)
        // The background is updated before this check, so a selection change shows without a
        // reload. A recycled view holding a different medal fails the check and is fully rebound.
        if (holder.binding.ivSubMedalIc.tag == item.medalId) {
            return
        }
        holder.binding.ivSubMedalIc.tag = item.medalId
        holder.binding.ivSubMedalIc.setImageUrl(item.staticUrl)
        if (item.isObtained) {
            holder.binding.ivSubMedalIc.clearColorFilter()
        }else {
            holder.binding.ivSubMedalIc.setColorFilter(ResourceUtils.getColor(R.color.color_80000000))
        }
        holder.binding.ivSubMedalIc.setOnClickListener { onItemClick(item, holder) }
    }

    private fun onItemClick(item: MedalInfoData, holder: MedalIconHolder) {
        // The position is read at tap time, so it follows moves made after binding. It can be
        // RecyclerView.NO_POSITION (-1) while the row is being removed. Nothing is invoked when no
        // callback was given.
        callback?.invoke(item, holder.bindingAdapterPosition)
    }

    inner class MedalIconHolder(binding: ItemMedalSubIconBinding) : BaseViewHolder<ItemMedalSubIconBinding>(binding)
}
