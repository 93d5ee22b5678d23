/*
 * Binds a region room item to the shared search result row, showing the user's avatar, name and id
 * with the add and remove buttons hidden.
 */
package com.lanlatix.weparty.search.adapter.region

import android.view.LayoutInflater
import android.view.ViewGroup
import app.search.view.SearchResultItemBinding
import app.ui.utils.setGone
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import searchdata.RegionRoomItem

/** A room user of the region card: avatar, name and id. */
class RoomItemViewBinder(private val listener: Listener?) :
    MultiTypeBinder<RegionRoomItem, BaseViewHolder<SearchResultItemBinding>>() {

    interface Listener

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        BaseViewHolder(SearchResultItemBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder<SearchResultItemBinding>, item: RegionRoomItem) {
        // An item whose roomUserInfo has no userInfo leaves the row's views as they were.
        val user = item.roomUserInfo.userInfo ?: return
        with(holder.binding) {
            ivIcon.setImageUrl(user.url)
            nameText.text = user.name
            shortId.setUserID(user)
            // The row layout is shared with results that do have buttons, so both are hidden on
            // every bind.
            btnAdd.setGone()
            btnRemove.setGone()
        }
    }
}
