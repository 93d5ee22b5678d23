/*
 * Renders the empty-result placeholder row of a multi-type search list. onCreateViewHolder
 * inflates FriendListEmptyBinding, and onBindViewHolder hands each SearchEmptyData to the holder's
 * bind.
 */
package app.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import app.friend.binding.FriendListEmptyBinding
import searchdata.SearchEmptyData

class EmptySearchAdapter : MultiTypeBinder<SearchEmptyData, EmptySearchAdapter.EmptySearchViewHolder>() {

    override fun onBindViewHolder(holder: EmptySearchViewHolder, item: SearchEmptyData) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): EmptySearchViewHolder {
        val itemBinding = FriendListEmptyBinding.inflate(inflater, parent, false)
        return EmptySearchViewHolder(itemBinding)
    }

    inner class EmptySearchViewHolder(
        binding: FriendListEmptyBinding
    ) : BaseViewHolder<FriendListEmptyBinding>(binding) {

        fun bind(itemData: SearchEmptyData) {
            // The icon and message come only from fixed resources, with null as the third
            // argument, so every empty row looks the same whatever the item holds.
            binding.emptyView.showEmpty(R.drawable.common_search_empty_ic, R.string.commonui_search_empty, null)
        }
    }
}
