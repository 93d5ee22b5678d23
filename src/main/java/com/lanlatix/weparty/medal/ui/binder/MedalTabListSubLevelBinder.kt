/*
 * Shows one medal as a clickable icon in a sub-level list. onBindViewHolder passes each
 * MedalInfoData to the holder, which loads the icon and wires the click to the optional
 * onItemClick callback.
 */
package com.lanlatix.weparty.medal.ui.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanlatix.frame.util.setOnSingleClick
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.medal.data.MedalInfoData
import medal.binding.MedalTabListSubLevelBinding

class MedalTabListSubLevelBinder(
    private val onItemClick: ((MedalInfoData,Int) -> Unit)? = null
) : MultiTypeBinder<MedalInfoData, MedalTabListSubLevelBinder.ViewHolder>() {


    override fun onBindViewHolder(holder: ViewHolder, item: MedalInfoData) {
        holder.onBind(item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        val binding = MedalTabListSubLevelBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(binding: MedalTabListSubLevelBinding) : BaseViewHolder<MedalTabListSubLevelBinding>(binding) {

        private fun bindMedalIcon(data: MedalInfoData) {
            // The view's tag stores the medalId it last loaded, so rebinding the same medal, such
            // as on a refresh of an unchanged list, skips a second image load.
            if (binding.ivSubMedalIc.tag == data.medalId) return
            binding.ivSubMedalIc.tag = data.medalId
            binding.ivSubMedalIc.setImageUrl(data.staticUrl)
        }
        fun onBind(item: MedalInfoData) {
            bindMedalIcon(item)
            binding.ivSubMedalIc.setOnSingleClick {
                // bindingAdapterPosition is read when the click happens, not at bind time, so it
                // reflects moves since binding; RecyclerView gives NO_POSITION (-1) if the holder
                // is no longer bound. With no onItemClick, clicks do nothing.
                onItemClick?.invoke(item,bindingAdapterPosition)
            }
        }
    }
}
