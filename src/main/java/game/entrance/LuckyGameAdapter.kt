/*
 * Binds each LuckyGameCenterEntrance to a tile with the icon and title for its type. Each tile's
 * width is set so that four fit across the screen inside the horizontal padding. A click hands the
 * bound entrance to the GameClickListener. The width is computed once in the companion and shared
 * by all rows and all instances of the adapter.
 */
package game.entrance

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.room.binding.LuckyEntranceBinding
import app.room.playcenter.LuckyGameCenterEntrance
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.playcenter.util.RoomPlayCenterResources

class LuckyGameAdapter(
    private val listener: GameClickListener
) : MultiTypeBinder<LuckyGameCenterEntrance, LuckyGameAdapter.LuckyGameViewHolder>() {

    companion object {
        private fun onItemClick(adapter: LuckyGameAdapter, entrance: LuckyGameCenterEntrance, view: View) {
            adapter.listener.onLuckyGameClick(entrance)
        }

        /**
         * Zero means not yet computed; once set, the value is reused for the rest of the process.
         */
        private var cachedWidth = 0f
        private fun getItemWidth(): Float {
            if (cachedWidth > 0) {
                return cachedWidth
            }
            val total = ResourceUtils.getDimension(R.dimen.room_play_center_entrance_horizontal_padding)
            // Padding is removed from both sides before splitting into four. For example, a screen
            // 1080 px wide with 24 px padding gives (1080 - 48) / 4 = 258.
            val width = (ScreenUtils.getScreenWidth() - total * 2) / 4
            cachedWidth = width
            return width
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): LuckyGameViewHolder {
        val binding = LuckyEntranceBinding.inflate(inflater, parent, false)
        return LuckyGameViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LuckyGameViewHolder, item: LuckyGameCenterEntrance) {
        holder.bind(item)
        val layoutParams = holder.binding.root.layoutParams
        // toInt truncates, so a width of 258.75 becomes 258.
        layoutParams.width = getItemWidth().toInt()
        holder.binding.root.layoutParams = layoutParams
        // The listener is set again on every bind so that it captures the item now shown, not one
        // from an earlier bind.
        holder.binding.root.setOnClickListener { onItemClick(this, item, it) }
    }

    inner class LuckyGameViewHolder(binding: LuckyEntranceBinding) : BaseViewHolder<LuckyEntranceBinding>(binding) {

        fun bind(data: LuckyGameCenterEntrance) {
            binding.apply {
                ivEntrance.setImageResource(RoomPlayCenterResources.getIconRes(data.type))
                tvEntrance.text = ResourceUtils.getString(RoomPlayCenterResources.getTitleRes(data.type))
            }
        }
    }
}
