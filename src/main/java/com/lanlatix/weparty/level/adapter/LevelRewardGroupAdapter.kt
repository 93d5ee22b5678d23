/*
 * Shows each group as a card holding a three-column grid of medal items. The outer binder passes
 * the CustomIdGroupItem to the holder. The holder sets the background from groupType and the title
 * from groupName, then fills its own nested MultiTypeAdapter with the group's customIdList. In
 * that list, MedalItem entries are drawn by LevelBadgeAdapter.
 */
package com.lanlatix.weparty.level.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.utils.setVisibleIf
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import level.binding.LevelPrivilegesBinding
import level.detail.CustomIdGroupItem
import level.detail.MedalItem
import level.ui.LevelResources

class LevelRewardGroupAdapter : MultiTypeBinder<CustomIdGroupItem, LevelRewardGroupAdapter.LevelRewardGroupViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): LevelRewardGroupViewHolder {
        val binding = LevelPrivilegesBinding.inflate(inflater, parent, false)
        return LevelRewardGroupViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LevelRewardGroupViewHolder, item: CustomIdGroupItem) {
        holder.bindRewardGroup(item)
    }

    /**
     * Each holder owns its nested adapter, so every row's grid keeps its own items and that
     * adapter is reused when the holder is recycled.
     */
    inner class LevelRewardGroupViewHolder(binding: LevelPrivilegesBinding) : BaseViewHolder<LevelPrivilegesBinding>(binding) {
        private val adapter = MultiTypeAdapter()

        fun bindRewardGroup(data: CustomIdGroupItem) {
            binding.background.setBackgroundResource(LevelResources.listItemBackground(data.groupType))

            binding.titleInclude.tvTitle.text = data.groupName
            // The title is hidden when groupName is null and shown otherwise.
            binding.titleInclude.tvTitle.setVisibleIf(data.groupName != null)

            val myMedalAdapter = LevelBadgeAdapter(showDetail = true)
            adapter.register(MedalItem::class.java, myMedalAdapter)

            // Nested scrolling is turned off so the inner grid does not take part in nested
            // scrolling inside the outer list.
            binding.privilegesList.isNestedScrollingEnabled = false
            binding.privilegesList.layoutManager = GridLayoutManager(binding.root.context, 3)
            binding.privilegesList.adapter = adapter
            // The list is replaced and fully refreshed, because a recycled holder may previously
            // have shown a completely different group.
            adapter.setItems(data.customIdList)
            adapter.notifyDataSetChanged()
        }
    }

}
