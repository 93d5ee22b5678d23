/*
 * Shows one empty-state view as a list row. The item's optional height resizes the row. Its
 * emptyType picks the network-error picture and text, or the shared empty-list ones for both the
 * popular and the follow lists.
 */
package com.lanlatix.weparty.room.roomlist

import android.view.LayoutInflater
import android.view.ViewGroup
import app.room.binding.EmptyErrorBinding
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder

/** The room list's empty or network-error row, as tall as the item asks. */
class RoomListErrorEmptyItemViewBinder : MultiTypeBinder<RoomListErrorEmptyData, BaseViewHolder<EmptyErrorBinding>>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<EmptyErrorBinding> {
        return BaseViewHolder(EmptyErrorBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<EmptyErrorBinding>, item: RoomListErrorEmptyData) {
        // A null height keeps whatever height the row's layout params already have; a set height
        // is written into those params and applied by reassigning them.
        item.height?.let { height ->
            holder.binding.root.layoutParams = holder.binding.root.layoutParams.apply { this.height = height }
        }
        // PopularEmpty and FollowEmpty share one branch, so both lists show the same empty picture
        // and text.
        when (item.emptyType) {
            RoomListErrorEmptyType.NetError ->
                holder.binding.emptyErrorView.showEmptyError(R.drawable.common_net_error_ic, R.string.common_net_error)
            RoomListErrorEmptyType.PopularEmpty, RoomListErrorEmptyType.FollowEmpty ->
                holder.binding.emptyErrorView.showEmptyError(R.drawable.common_list_empty_ic, R.string.commonui_list_empty)
        }
    }
}
