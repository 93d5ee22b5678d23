/*
 * Renders one level reward group as a card with a level-based background, an optional title and
 * subtitle, and a nested three-column grid of medal items. Each LevelRewardGroup passes to the
 * ViewHolder, whose own MultiTypeAdapter feeds the grid. bindItem sets up the grid, then
 * setListData shows a short list and a check-all button that swaps in the full rewardList, so
 * every bind starts collapsed.
 */
package com.lanlatix.weparty.level.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.decor.GridSpacingDecoration
import app.ui.utils.dpToPx
import app.ui.utils.dpToPxInt
import app.ui.utils.setGone
import app.ui.utils.setVisible
import app.ui.utils.setVisibleIf
import com.lanlatix.frame.ext.takeItems
import com.lanlatix.frame.util.setClickListener
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import level.binding.PrivilegesAvatarFrameBinding
import level.detail.LevelRewardGroup
import level.detail.MedalItem
import level.ui.LevelResources

class LevelPrivilegesAvatarFrameItemViewBinder(
    private val preview: (MedalItem) -> Unit
) : MultiTypeBinder<LevelRewardGroup, LevelPrivilegesAvatarFrameItemViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: LevelRewardGroup) {
        holder.bindItem(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = PrivilegesAvatarFrameBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * Inner so the badge click handler can reach the binder's preview callback; the one adapter is
     * reused across every bind of this holder.
     */
    inner class ViewHolder(binding: PrivilegesAvatarFrameBinding) :
        BaseViewHolder<PrivilegesAvatarFrameBinding>(binding) {
        val adapter = MultiTypeAdapter()

        fun bindItem(item: LevelRewardGroup) {
            binding.bgView.setBackgroundResource(LevelResources.getBackgroundRes(item.level))
            binding.titleItem.tvTitle.text = item.name
            binding.titleItem.tvTitle.setVisibleIf(item.name != null)
            binding.subTitleText.text = item.desc
            binding.subTitleText.setVisibleIf(item.desc != null)

            // Null taps are dropped, so preview only receives a MedalItem.
            val badgeViewBinder = LevelBadgeAdapter(onItemClick = {
                if (it != null) {
                    preview.invoke(it)
                }
            })
            adapter.register(MedalItem::class.java, badgeViewBinder)
            binding.avatarFrameList.apply {
                this.isNestedScrollingEnabled = false
                this.layoutManager = GridLayoutManager(binding.root.context, 3)
                // Decorations stack on a RecyclerView, so spacing is added only when none exists
                // yet; otherwise each rebind would widen the gaps.
                if (itemDecorationCount == 0) {
                    addItemDecoration(GridSpacingDecoration(3, dpToPx(8), dpToPxInt(5f), true)) //设置分隔线
                }
                adapter = this@ViewHolder.adapter
            }
            setListData(item)
        }

        fun setListData(item: LevelRewardGroup) {
            // Captures this item, so expanding shows this group's full rewardList, hides the
            // button and reveals the placeholder.
            binding.checkAllText.setClickListener {
                adapter.setItems(item.rewardList)
                adapter.notifyDataSetChanged()
                binding.placeholderView.setVisible()
                binding.checkAllText.setGone()
            }
            // Reset to the collapsed state, since a recycled holder may have been expanded for
            // another group.
            binding.checkAllText.setVisible()
            binding.placeholderView.setGone()
            adapter.setItems(item.rewardList.takeItems(0, 6))
            adapter.notifyDataSetChanged()
        }
    }
}
