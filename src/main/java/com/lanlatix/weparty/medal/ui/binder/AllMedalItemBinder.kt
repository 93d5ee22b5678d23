/*
 * Shows one entry in the full medal list: the medal name, its static preview, its level badge and
 * its score, with a click that reports the entry to the caller. onCreateViewHolder inflates the
 * row, and onBindViewHolder fills it through ViewHolder.bind and then attaches the click listener.
 */
package com.lanlatix.weparty.medal.ui.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import medal.binding.ItemAllMedalBinding
import com.lanlatix.frame.util.setThrottleClickListener
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.effect.EffectPreviewHelper
import com.lanlatix.weparty.module.medal.data.getLevelSvgaPath
import medal.model.AllMedalItemData as AllMedalItem

class AllMedalItemBinder(private val callback: (AllMedalItem) -> Unit) : MultiTypeBinder<AllMedalItem, AllMedalItemBinder.ViewHolder>() {

    companion object

    inner class ViewHolder(binding: ItemAllMedalBinding) : BaseViewHolder<ItemAllMedalBinding>(binding) {
        fun bind(item: AllMedalItem) {
            binding.medalText.text = item.medalInfo.medalName
            EffectPreviewHelper.EffectLoader.load(binding.medalEffectView, item.medalInfo.staticUrl)

            val levelPath = getLevelSvgaPath(item.medalInfo.level)
            // The badge asset is set only when the level maps to a path.
            if (levelPath != null) {
                binding.levelView.setAsset(levelPath)
            }

            // The text view named timeText holds the medal's score, turned into a string.
            binding.timeText.text = item.medalInfo.score.toString()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, item: AllMedalItem) {
        holder.bind(item)
        // Each bind replaces the listener, so a click always reports the item bound last. Clicks
        // are throttled with a 1000 ms window.
        holder.binding.root.setThrottleClickListener(1000L) {
            callback.invoke(item)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemAllMedalBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }
}
