/*
 * Binds a picker of mic-seat layouts. Each row shows a background image, an optional people icon,
 * a label and a use/using status badge. bindItem fills the row from RoomMicLayoutItemData and
 * sends clicks, with the item, to the RoomMicClickListener. The layout branch sets the artwork and
 * the selected flag sets the badge. applyThemeUse is shared state styling for rows that are not
 * selected.
 */
package app.room.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.room.binding.RoomMicItemBinding
import app.room.notify.RoomMicLayoutItemData
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.util.setDrawableStart
import com.lanlatix.weparty.R
import com.lanlatix.weparty.room.R as RoomR
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.module.room.data.RoomMicMode
import app.room.listener.RoomMicClickListener

class RoomMicAdapter(private val micListener: RoomMicClickListener) : MultiTypeBinder<RoomMicLayoutItemData, RoomMicAdapter.RoomMicViewHolder>() {
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): RoomMicViewHolder {
        return RoomMicViewHolder(RoomMicItemBinding.inflate(inflater, parent, false))
    }

    override fun bindItem(holder: RoomMicViewHolder, item: RoomMicLayoutItemData) {
        holder.bindData(item)
        // The listener is reattached on each bind so a recycled row reports the item it now
        // displays.
        holder.binding.root.setOnClickListener {
            micListener.onRoomMicLayoutItemClick(item)
        }
    }

    inner class RoomMicViewHolder(binding: RoomMicItemBinding) : BaseViewHolder<RoomMicItemBinding>(binding) {
        fun bindData(item: RoomMicLayoutItemData) {
            // Each known layout sets the background, the icon and the label together. The three
            // numbered layouts share one background and show the icon. The wedding layout uses its
            // own background and hides the icon. Any other layout leaves these views exactly as
            // the last bind set them.
            when (item.layout) {
                RoomMicMode.ROOM_MIC_12_LAYOUT -> {
                    binding.micBg.setActualImageResource(RoomR.drawable.room_mic_select_bg)
                    binding.ivMicPeople.setImageResource(RoomR.drawable.room_mic_13_ic)
                    // Making the icon visible again here matters because a recycled holder may
                    // last have shown the wedding layout, which set it to gone.
                    binding.ivMicPeople.setVisible()
                    binding.tvPeopleCount.text = ResourceUtils.getString(RoomR.string.room_13_people)
                }

                RoomMicMode.ROOM_MIC_8_LAYOUT -> {
                    binding.micBg.setActualImageResource(RoomR.drawable.room_mic_select_bg)
                    binding.ivMicPeople.setImageResource(RoomR.drawable.room_mic_9_ic)
                    binding.ivMicPeople.setVisible()
                    binding.tvPeopleCount.text = ResourceUtils.getString(RoomR.string.room_9_people)
                }

                RoomMicMode.ROOM_MIC_15_LAYOUT -> {
                    binding.micBg.setActualImageResource(RoomR.drawable.room_mic_select_bg)
                    binding.ivMicPeople.setImageResource(RoomR.drawable.room_mic_16_ic)
                    binding.ivMicPeople.setVisible()
                    binding.tvPeopleCount.text = ResourceUtils.getString(RoomR.string.room_16_people)
                }

                RoomMicMode.ROOM_MIC_WEDDING_ROOM -> {
                    binding.micBg.setActualImageResource(RoomR.drawable.room_mic_wedding_bg)
                    binding.ivMicPeople.setGone()
                    binding.tvPeopleCount.text = ResourceUtils.getString(RoomR.string.room_wedding_mic_room)
                }
                else -> {}
            }
            // In the selected state the badge gets the "using" background, a start drawable, the
            // using text and dark text. The unselected path clears that drawable, so a row bound
            // selected and then unselected does not keep the icon.
            if (item.selected) {
                binding.themeUseBg.visibility = View.VISIBLE
                binding.themeUseBg.setBackgroundResource(R.drawable.room_theme_using_bg)
                binding.tvUseStatus.setDrawableStart(R.drawable.room_theme_using_left_black_ic)
                binding.tvUseStatus.text = ResourceUtils.getString(R.string.room_theme_using)
                binding.tvUseStatus.setTextColor(ResourceUtils.getColor(R.color.color_222222))
            } else {
                // The text colour is set here rather than in applyThemeUse, so that helper leaves
                // the colour to its caller.
                applyThemeUse(binding)
                binding.tvUseStatus.setTextColor(ResourceUtils.getColor(R.color.color_FFFFFF))
            }
        }
    }

    /**
     * This styles the "use" badge for an unselected row. Passing 0 for all four compound drawables
     * removes any start drawable left from a selected bind, along with any other compound
     * drawable.
     */
    private fun applyThemeUse(binding: RoomMicItemBinding) {
        binding.themeUseBg.visibility = View.VISIBLE
        binding.themeUseBg.setBackgroundResource(R.drawable.room_theme_use_bg)
        binding.tvUseStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        binding.tvUseStatus.text = ResourceUtils.getString(R.string.room_theme_use)
    }
}
