/*
 * Renders a medal group as a card with a level-based background, an optional title and a nested
 * three-column grid of HonorMedalListItem entries drawn by MedalAdapter. The binder inflates the
 * layout and passes each MedalGroupItem to the ViewHolder, which owns the grid's adapter. After
 * bindItem configures the grid, setListData loads the slice takeItems(0, 6) returns, and the
 * check-all button swaps in the whole medalList.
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
import level.binding.HonorMedalListBinding
import level.detail.HonorMedalListItem
import level.detail.MedalGroupItem
import level.ui.LevelResources

class LevelPrivilegesHonorMedalListViewBinder :
    MultiTypeBinder<MedalGroupItem, LevelPrivilegesHonorMedalListViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = HonorMedalListBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: MedalGroupItem) {
        holder.bindItem(item)
    }

    inner class ViewHolder(binding: HonorMedalListBinding) :
        BaseViewHolder<HonorMedalListBinding>(binding) {

        /**
         * One adapter per holder, kept across binds and attached to medalList in bindItem.
         */
        val adapter = MultiTypeAdapter()

        fun bindItem(item: MedalGroupItem) {
            binding.bgView.setBackgroundResource(LevelResources.getBackgroundRes(item.level))
            binding.titleItem.tvTitle.text = item.title
            binding.titleItem.tvTitle.setVisibleIf(item.title != null)
            adapter.register(HonorMedalListItem::class.java, MedalAdapter())
            binding.medalList.apply {
                this.isNestedScrollingEnabled = false
                this.layoutManager = GridLayoutManager(binding.root.context, 3)
                // The count check keeps repeated binds from stacking spacing decorations.
                if (itemDecorationCount == 0) addItemDecoration(GridSpacingDecoration(3, dpToPx(8), dpToPxInt(5f), true)) //设置分隔线
                adapter = this@ViewHolder.adapter
            }
            setListData(item)
        }

        fun setListData(item: MedalGroupItem) {
            // Clicking swaps in the item's full medalList, then shows the placeholder and hides
            // the button so it cannot be pressed again.
            binding.checkAllText.setClickListener {
                adapter.setItems(item.medalList)
                adapter.notifyDataSetChanged()
                binding.placeholderView.setVisible()
                binding.checkAllText.setGone()
            }
            // Every bind restores the button and hides the placeholder before loading the
            // shortened list.
            binding.checkAllText.setVisible()
            binding.placeholderView.setGone()
            adapter.setItems(item.medalList.takeItems(0, 6))
            adapter.notifyDataSetChanged()
        }
    }
}
