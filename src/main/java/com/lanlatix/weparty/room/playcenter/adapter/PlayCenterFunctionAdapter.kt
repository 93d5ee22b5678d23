/*
 * Binds play center function entries into fixed-width cells. The icon and title of each cell are
 * looked up from the entry type through RoomPlayCenterResources, and every tap goes to the
 * listener. The companion's getItemWidth is also called by PlayCenterEntranceAdapter, so both
 * kinds of cell get one shared width.
 */
package com.lanlatix.weparty.room.playcenter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.room.binding.PlayCenterEntranceBinding
import app.room.playcenter.RoomPlayCenterEntrance
import listener.PlayCenterEntranceListener
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.playcenter.util.RoomPlayCenterResources

class PlayCenterFunctionAdapter(private val listener: PlayCenterEntranceListener) : MultiTypeBinder<RoomPlayCenterEntrance, PlayCenterFunctionAdapter.FunctionViewHolder>() {
    override fun onBindViewHolder(holder: FunctionViewHolder, item: RoomPlayCenterEntrance) {
        holder.bindData(item)
        val layoutParams = holder.binding.root.layoutParams
        // This replaces whatever width the inflated layout declared, and it is reapplied on every
        // bind.
        layoutParams.width = getItemWidth().toInt()
        holder.binding.root.layoutParams = layoutParams
        // Every function item is clickable, because there is no enabled check like the one in the
        // entrance adapter.
        holder.binding.root.setOnClickListener {
            listener.onEntranceClick(item)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): FunctionViewHolder {
        val binding = PlayCenterEntranceBinding.inflate(inflater, parent, false)
        return FunctionViewHolder(binding)
    }

    inner class FunctionViewHolder(binding: PlayCenterEntranceBinding) : BaseViewHolder<PlayCenterEntranceBinding>(binding) {
        fun bindData(data: RoomPlayCenterEntrance) {
            binding.ivEntrance.setImageResource(RoomPlayCenterResources.getIconRes(data.type))
            binding.tvEntrance.text = ResourceUtils.getString(RoomPlayCenterResources.getTitleRes(data.type))
        }
    }

    companion object {
        /**
         * Zero means the width has not been computed yet. The value lives in the companion, so it
         * is kept for the whole process.
         */
        private var cachedItemWidth: Float = 0F

        // Four items per row across the screen width minus the horizontal padding; computed once and cached
        fun getItemWidth(): Float {
            if (cachedItemWidth > 0) return cachedItemWidth
            val padding = ResourceUtils.getDimension(R.dimen.room_play_center_entrance_horizontal_padding)
            // For example, a 1080 px screen with 24 px padding gives (1080 - 2 * 24) / 4 = 258 px
            // per item. The screen width and padding are read only on the first call that yields a
            // positive width.
            return ((ScreenUtils.getScreenWidth() - 2 * padding) / 4f).also {
                cachedItemWidth = it
            }
        }
    }
}
