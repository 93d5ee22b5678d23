/*
 * Binds one titled section of level privileges, showing up to eight entries in a four-column grid
 * inside the row. Each GroupViewHolder owns its own nested MultiTypeAdapter. bindGroup sets the
 * section background and title, registers a privilege binder tied to the sectionId, sets up the
 * grid and then hands over the items.
 */
package com.lanlatix.weparty.level.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import level.binding.LevelDetailGeneralListBinding
import com.lanlatix.frame.ext.subListSafe
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import app.ui.decor.GridSpacingDecoration
import level.detail.LevelPrivilegeWrapper
import level.detail.TitledListItem
import level.ui.LevelResources
import app.ui.utils.dpToPx
import app.ui.utils.setGone

class LevelGroupAdapter : MultiTypeBinder<TitledListItem, LevelGroupAdapter.GroupViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): GroupViewHolder {
        val binding = LevelDetailGeneralListBinding.inflate(inflater, parent, false)
        return GroupViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GroupViewHolder, item: TitledListItem) {
        holder.bindGroup(item)
    }

    inner class GroupViewHolder(binding: LevelDetailGeneralListBinding) : BaseViewHolder<LevelDetailGeneralListBinding>(binding) {

        /**
         * One nested adapter per holder, reused across rebinds, so switching sections only swaps
         * its items and binder.
         */
        private val nestedAdapter = MultiTypeAdapter()

        private fun bindItems(item: TitledListItem) {
            binding.tvCheckAll.setGone()
            // 只显示8个权益
            nestedAdapter.items = item.items.subListSafe(0, 8)
            // The items are the window subListSafe gives for indices 0 to 8; the whole grid is
            // then redrawn because no diff is computed.
            nestedAdapter.notifyDataSetChanged()
        }

        fun bindGroup(item: TitledListItem) {
            binding.vBg.setBackgroundResource(
                LevelResources.instance
                    .getListItemBackground(item.sectionId)
            )
            binding.includeTitleItem.tvTitle.text = item.title
            // The binder receives the sectionId so that privilege cells can be styled for this
            // section.
            nestedAdapter.register(LevelPrivilegeWrapper::class.java, LevelPrivilegeAdapter(item.sectionId))
            with(binding.recyclerView) {
                isNestedScrollingEnabled = false
                layoutManager = GridLayoutManager(binding.root.context, 4)
                // The count check stops a recycled holder from stacking another spacing decoration
                // on every bind.
                if (itemDecorationCount == 0) {
                    addItemDecoration(GridSpacingDecoration(4, 8.dpToPx, 0.dpToPx, false))
                }
                this.adapter = nestedAdapter
            }
            // Items are set last, after the adapter is attached and the privilege binder is
            // registered for this section.
            bindItems(item)
        }
    }
}
