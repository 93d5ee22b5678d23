/*
 * Binds the chat match entrance row: its text shows the item's remaining times through a format
 * string, and a tap hands the bound item to the callback given at construction.
 */
package com.lanlatix.weparty.room.roomlist

import android.view.LayoutInflater
import android.view.ViewGroup
import app.room.binding.ItemRoomListChatMatchBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder

/** The room list's chat match entrance: the matches left today; a tap goes to [onClick]. */
class RoomListGarvaNixItemViewBinder(private val onClick: (RoomListGarvaNixData) -> Unit) :
    MultiTypeBinder<RoomListGarvaNixData, BaseViewHolder<ItemRoomListChatMatchBinding>>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<ItemRoomListChatMatchBinding> {
        return BaseViewHolder(ItemRoomListChatMatchBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ItemRoomListChatMatchBinding>, item: RoomListGarvaNixData) {
        // leftTimes fills message_remain_times, so a value of 3 shows that string with 3 in its
        // slot.
        holder.binding.remainTimes.text = ResourceUtils.getString(R.string.message_remain_times, item.leftTimes)
        // The listener is replaced on each bind, so a recycled row reports the item it now shows.
        holder.binding.root.setOnClickListener { onClick(item) }
    }
}
