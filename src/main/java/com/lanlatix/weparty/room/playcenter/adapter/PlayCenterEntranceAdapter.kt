/*
 * Binds activity tool entrance items into cells. Each holder shows the item's icon URL and name,
 * and dims the name to half opacity when the item is disabled. Each cell takes the same width as a
 * play center function cell. Only enabled items pass their clicks to the listener.
 */
package com.lanlatix.weparty.room.playcenter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.room.binding.EntranceToolBinding
import app.room.playcenter.RoomActivityToolEntrance
import listener.ActivityToolEntranceListener
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder

class PlayCenterEntranceAdapter(private val listener: ActivityToolEntranceListener) : MultiTypeBinder<RoomActivityToolEntrance, PlayCenterEntranceAdapter.EntranceItemViewHolder>() {
    override fun onBindViewHolder(holder: EntranceItemViewHolder, item: RoomActivityToolEntrance) {
        holder.bindData(item)
        // The width comes from PlayCenterFunctionAdapter, so both entrance kinds line up in the
        // same four-per-row grid.
        val layoutParams = holder.binding.root.layoutParams
        layoutParams.width = PlayCenterFunctionAdapter.getItemWidth().toInt()
        holder.binding.root.layoutParams = layoutParams
        if (item.enable) {
            holder.binding.root.setOnClickListener {
                listener.onEntranceClick(item)
            }
        } else {
            // Holders are reused, so the listener must be cleared here. Otherwise a holder that
            // last showed an enabled item would still fire for this disabled one.
            holder.binding.root.setOnClickListener(null)
        }

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): EntranceItemViewHolder {
        val binding = EntranceToolBinding.inflate(inflater, parent, false)
        return EntranceItemViewHolder(binding)
    }

    inner class EntranceItemViewHolder(binding: EntranceToolBinding) : BaseViewHolder<EntranceToolBinding>(binding) {
        fun bindData(data: RoomActivityToolEntrance) {
            binding.ivEntrance.setImageUrl(data.icon)
            binding.tvEntrance.text = data.name
            if (data.enable) {
                binding.tvEntrance.alpha = 1.0F
            } else {
                binding.tvEntrance.alpha = 0.5F
            }
        }
    }
}
