/*
 * Shows a placeholder row when a friend list or a search has no results. onCreateViewHolder
 * inflates FriendListEmptyBinding without attaching it to the parent, and onBindViewHolder passes
 * each item to its holder. The holder chooses the message from the item's type.
 */
package com.lanlatix.weparty.friend.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.friend.binding.FriendListEmptyBinding
import app.friend.relationship.FriendListEmptyData
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.friend.data.FriendEmptyType

class FriendEmptyViewBinder : MultiTypeBinder<FriendListEmptyData, FriendEmptyViewBinder.EmptyViewHolder>() {

    inner class EmptyViewHolder(binding: FriendListEmptyBinding) :
        BaseViewHolder<FriendListEmptyBinding>(binding) {
        fun updateItem(item: FriendListEmptyData) {
            // Only FriendEmpty and SEARCH_EMPTY call showContent, and both use the same shared
            // empty icon. For any other type nothing is set, so a reused holder keeps the content
            // it showed last.
            when (item.type) {
                FriendEmptyType.FriendEmpty -> {
                    binding.emptyView.showContent(
                        R.drawable.common_list_empty_ic,
                        title = com.lanlatix.weparty.friend.R.string.friend_list_empty_tip)
                }
                FriendEmptyType.SEARCH_EMPTY -> {
                    binding.emptyView.showContent(
                        R.drawable.common_list_empty_ic,
                        title = R.string.commonui_search_empty)
                }
                else -> {}
            }
        }

    }

    override fun onBindViewHolder(holder: EmptyViewHolder, item: FriendListEmptyData) {
        holder.updateItem(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): EmptyViewHolder {
        return EmptyViewHolder(FriendListEmptyBinding.inflate(inflater, parent, false))
    }

}
