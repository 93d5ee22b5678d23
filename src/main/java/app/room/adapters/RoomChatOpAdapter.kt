/*
 * Binds a list of chat-permission options as text rows. bindItem styles each row from the item and
 * its position, then routes clicks to the RoomChatOpListener with the tapped item. The first row
 * gets a distinct background and extra top padding. The selected item is drawn in a highlight
 * colour.
 */
package app.room.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.room.binding.ChatOpItemBinding
import app.ui.utils.dpToPx
import chat.content.ChatOpItem
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.room.R as RoomR
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.module.room.chat.data.ChatOperate
import app.room.listener.RoomChatOpListener

class RoomChatOpAdapter(private val chatOpListener: RoomChatOpListener) : MultiTypeBinder<ChatOpItem, RoomChatOpAdapter.RoomChatOpViewHolder>() {
    override fun bindItem(holder: RoomChatOpViewHolder, item: ChatOpItem) {
        holder.bindData(item)
        // The click listener is replaced on each bind, so a recycled row reports its current item
        // rather than an earlier one.
        holder.binding.root.setOnClickListener {
            chatOpListener.onRoomChatOpItemClick(item)
        }
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): RoomChatOpViewHolder {
        return RoomChatOpViewHolder(ChatOpItemBinding.inflate(inflater, parent, false))
    }

    inner class RoomChatOpViewHolder(binding: ChatOpItemBinding) : BaseViewHolder<ChatOpItemBinding>(binding) {
        fun bindData(item: ChatOpItem) {
            // Both branches set a colour, so a recycled row never keeps the previous item's
            // selected colour.
            if (item.selected) {
                binding.root.setTextColor(ResourceUtils.getColor(R.color.color_FFFE6063))
            } else {
                binding.root.setTextColor(ResourceUtils.getColor(R.color.color_FF2F3033))
            }
            // absoluteAdapterPosition is counted across the whole RecyclerView adapter. Position 0
            // gets the top background and 26dp top padding. Any later position, such as 3, gets
            // the normal background and 18dp on top. Every row has 18dp bottom padding and no
            // horizontal padding.
            if (absoluteAdapterPosition == 0) {
                binding.root.setBackground(ResourceUtils.getDrawable(R.drawable.commonui_text_action_top))
                binding.root.setPadding(0, 26.dpToPx(), 0, 18.dpToPx())
            } else {
                binding.root.setBackground(ResourceUtils.getDrawable(R.drawable.commonui_text_action_normal))
                binding.root.setPadding(0, 18.dpToPx(), 0, 18.dpToPx())
            }
            // ROOM_OPEN, ROOM_CLOSE and OPEN_FOR_MIC_USER_AND_ADMIN have labels. Any other
            // ChatOperate gives an empty label, but the row stays clickable.
            binding.root.text = when (item.operate) {
                ChatOperate.ROOM_OPEN -> ResourceUtils.getString(RoomR.string.room_open_chat_for_all)
                ChatOperate.ROOM_CLOSE -> ResourceUtils.getString(RoomR.string.room_close_chat)
                ChatOperate.OPEN_FOR_MIC_USER_AND_ADMIN -> ResourceUtils.getString(RoomR.string.room_open_chat_for_mic_and_admin)
                else -> ""
            }
        }
    }
}
