/*
 * Renders a LevelVehicleGroup as a card with a level-based background, an optional title and
 * description, and a nested three-column grid of MedalItem vehicles. Tapping a vehicle passes its
 * MedalItem to the preview callback. Each bind starts the grid collapsed to the first six
 * vehicles. The "check all" tap swaps in the whole list and hides itself.
 */
package com.lanlatix.weparty.level.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import level.binding.LevelPrivilegesVehicleBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.ext.safeSubList
import com.lanlatix.frame.util.setOnSingleClick
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.level.R
import app.ui.decor.GridSpacingDecoration
import level.detail.LevelVehicleGroup
import level.detail.MedalItem
import level.ui.LevelResources
import app.ui.utils.dpToPx
import app.ui.utils.dpToPxInt
import app.ui.utils.setGone
import app.ui.utils.setVisible
import app.ui.utils.setVisibleIf

class LevelPrivilegesVehicleItemViewBinder(
    private val preview: (MedalItem) -> Unit
) : MultiTypeBinder<LevelVehicleGroup, LevelPrivilegesVehicleItemViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: LevelVehicleGroup) {
        holder.onBind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = LevelPrivilegesVehicleBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(binding: LevelPrivilegesVehicleBinding) : BaseViewHolder<LevelPrivilegesVehicleBinding>(binding) {

        /**
         * One nested adapter per holder; it is reattached and refilled on every bind rather than
         * recreated.
         */
        private val adapter = MultiTypeAdapter()

        fun onBind(item: LevelVehicleGroup) = binding.run {
            background.setBackgroundResource(LevelResources.listItemBackground(item.level))
            includeTitleItem.tvTitle.text = item.name
            includeTitleItem.tvTitle.setVisibleIf(item.name != null)
            subTitleText.text = item.desc
            subTitleText.setVisibleIf(item.desc != null)
            // A new badge binder is built and registered for MedalItem on every bind. Null clicks
            // are dropped, so preview only ever receives a non-null item.
            val giftAdapter = LevelBadgeAdapter(ResourceUtils.getString(R.string.level_vehicles)) {
                it?.let(preview)
            }
            adapter.register(MedalItem::class.java, giftAdapter)
            privilegesList.run {
                isNestedScrollingEnabled = false
                // The grid has three columns, matching the column count given to
                // GridSpacingDecoration.
                layoutManager = GridLayoutManager(root.context, 3)
                // Holders are rebound many times, so the count check keeps the spacing decoration
                // from being added again and the gaps from stacking.
                if (itemDecorationCount == 0) {
                    addItemDecoration(GridSpacingDecoration(3, dpToPx(8), dpToPxInt(5f), true))
                }
                adapter = this@ViewHolder.adapter
            }
            setListData(item)
        }

        // Only the first six vehicles are shown until "check all" is tapped.
        private fun setListData(group: LevelVehicleGroup) = binding.run {
            checkAllText.setOnSingleClick {
                adapter.setItems(group.vehicles)
                adapter.notifyDataSetChanged()
                viewPlaceholder.setVisible()
                checkAllText.setGone()
            }
            // Recycled holders may still be expanded from a previous group, so visibility is reset
            // to the collapsed state before the list is refilled.
            checkAllText.setVisible()
            viewPlaceholder.setGone()
            // With ten vehicles, only indices 0 to 5 are shown until "check all" is tapped.
            adapter.setItems(group.vehicles.safeSubList(0, 6))
            adapter.notifyDataSetChanged()
        }
    }
}
