/*
 * Binds one horizontal row of level rewards with a title, a section background and an optional
 * "more" button that calls moreClick with the row's userLevel. Each RowViewHolder keeps its own
 * nested adapter and spacing decoration across rebinds. bindRow registers a reward binder for the
 * userLevel, sets up the horizontal list, marks the highest reward level not above userLevel
 * within the same ten-level band, and scrolls to it once layout has run.
 */
package com.lanlatix.weparty.level.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import level.binding.LevelPrivilegeRewardListBinding
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import app.ui.decor.EdgeSpacingDecoration
import level.detail.LevelRewardItemData
import level.detail.LevelRewardListData
import level.ui.LevelResources
import app.ui.utils.setGone
import app.ui.utils.setVisible
import app.ui.utils.spToPxFloat

/**多行子item内容*/
class LevelRowAdapter(val moreClick: (sectionId: Int) -> Unit) :
    MultiTypeBinder<LevelRewardListData, LevelRowAdapter.RowViewHolder>() {
    override fun onBindViewHolder(holder: RowViewHolder, item: LevelRewardListData) {
        holder.bindRow(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RowViewHolder {
        val binding = LevelPrivilegeRewardListBinding.inflate(inflater, parent, false)
        return RowViewHolder(binding)
    }

    inner class RowViewHolder(binding: LevelPrivilegeRewardListBinding) : BaseViewHolder<LevelPrivilegeRewardListBinding>(binding) {
        private val nestedAdapter = MultiTypeAdapter()

        /**
         * A single decoration instance is kept so that the remove call below can find and drop the
         * one added on an earlier bind.
         */
        private val spacing = EdgeSpacingDecoration(4.spToPxFloat, 4.spToPxFloat, 4.spToPxFloat)

        private fun refreshItems(item: LevelRewardListData) {
            nestedAdapter.items = item.list
            nestedAdapter.notifyDataSetChanged()
        }

        fun bindRow(item: LevelRewardListData) {
            binding.vBg.setBackgroundResource(
                LevelResources.instance
                    .getListItemBackground(item.userLevel)
            )
            val context = binding.includeTitleItem.tvTitle.context
            binding.includeTitleItem.tvTitle.text = item.title
            // The click listener is set only while the button is visible and passes the row's
            // userLevel, not an index.
            if (item.showMore) {
                binding.clMore.setVisible()
                binding.clMore.setOnClickListener {
                    moreClick(item.userLevel)
                }
            } else {
                binding.clMore.setGone()
            }
            nestedAdapter.register(LevelRewardItemData::class.java, LevelRewardAdapter(item.userLevel))
            with(binding.recyclerView) {
                isNestedScrollingEnabled = false
                // Removing before adding leaves exactly one spacing decoration, however many times
                // the holder is rebound.
                removeItemDecoration(spacing)
                addItemDecoration(spacing)
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = nestedAdapter
                // -1 means nothing is selected and no scroll happens.
                var selectIndex = -1
                // Integer division puts levels into bands of ten: with userLevel 23, a first item
                // at level 20 is in band 2 and is searched, but one at level 10 (band 1) is not.
                val firstItem = item.list.firstOrNull()
                // 只有首项与 userLevel 处于同一等级段时才定位
                if (firstItem != null && firstItem.level / 10 == item.userLevel / 10) {
                    // 遍历数据，查找不大于 userLevel 的最大值
                    for (i in item.list.indices.reversed()) {
                        // The scan runs from the end, so the first hit is the highest level not
                        // above userLevel; levels 20, 22, 25 with userLevel 23 select index 1.
                        if (item.list[i].level <= item.userLevel) {
                            selectIndex = i
                            break
                        }
                    }
                    // 如果找到了，将对应数据的 selected 字段设置为 true
                    if (selectIndex >= 0) {
                        // The flag is set on the data before refreshItems below, so the nested
                        // binder draws the selected state on its first pass.
                        item.list[selectIndex].isSelected = true
                        // 定位到 selectIndex
                        post {
                            // Posting waits until the new adapter and items have been laid out, so
                            // the position exists when the scroll runs.
                            scrollToPosition(selectIndex)
                        }
                    }
                }
            }
            // The items are handed over only after the selection flag is set and the reward binder
            // is registered.
            refreshItems(item)
        }
    }
}
