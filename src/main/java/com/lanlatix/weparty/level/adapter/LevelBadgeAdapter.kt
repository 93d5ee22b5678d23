/*
 * Binds MedalItem rows into the privilege grid cell, with the background picked by item level and
 * a caption built from the item's position plus optional suffixes. createViewHolder inflates the
 * binding, and bindItem passes each item to the inner holder. The holder reads the adapter's
 * constructor options label, showDetail and onItemClick, so every row shares them.
 */
package com.lanlatix.weparty.level.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import level.binding.LevelPreviewPrivilegesItemBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import level.detail.MedalItem
import level.ui.LevelResources

class LevelBadgeAdapter(
    val label: String? = null,
    val showDetail: Boolean = false,
    val onItemClick: ((MedalItem) -> Unit)? = null
) : MultiTypeBinder<MedalItem, LevelBadgeAdapter.BadgeViewHolder>() {

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BadgeViewHolder {
        return BadgeViewHolder(LevelPreviewPrivilegesItemBinding.inflate(inflater, parent, false))
    }

    override fun bindItem(holder: BadgeViewHolder, item: MedalItem) {
        holder.bindData(item)
    }

    /**
     * Inner so bindData can read the outer adapter's label, showDetail and onItemClick.
     */
    inner class BadgeViewHolder(binding: LevelPreviewPrivilegesItemBinding) :
        BaseViewHolder<LevelPreviewPrivilegesItemBinding>(binding) {

        @SuppressLint("SetTextI18n")
        fun bindData(item: MedalItem) {
            binding.root.setBackgroundResource(LevelResources.instance.gridItemBackground(item.level))
            binding.ivPrivilegeImg.setImageUrl(item.imageUrl)
            // The caption is the formatted level string, then " label" only when label is
            // non-empty, then " item.label" only when showDetail is true; e.g. label "VIP" with
            // showDetail false gives the level string plus " VIP".
            binding.tvPrivilegeName.text = ResourceUtils.getString(R.string.level_user_level, item.position) +
                    (if (label.isNullOrEmpty()) "" else " $label") + (if (showDetail) " ${item.label}" else "")
            // The listener is replaced on each bind so a recycled cell reports the item now bound;
            // with no callback the tap does nothing.
            binding.root.setOnClickListener { onItemClick?.invoke(item) }
        }
    }

}
