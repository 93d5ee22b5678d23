/*
 * Binds a RoomListBannerData into a banner row. The cover image and the title come from its banner
 * info, and a tap anywhere on the row opens the banner's jump link through openUrl.
 */
package com.lanlatix.weparty.room.roomlist

import android.view.LayoutInflater
import android.view.ViewGroup
import app.room.binding.BannerItemBinding
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.util.openUrl

/** A configured banner among the rooms: its cover and title; a tap opens its link. */
class RoomListBannerItemViewBinder : MultiTypeBinder<RoomListBannerData, BaseViewHolder<BannerItemBinding>>() {

    /**
     * Inflated without attaching to the parent, since the list adds the row itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<BannerItemBinding> {
        return BaseViewHolder(BannerItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BannerItemBinding>, item: RoomListBannerData) {
        val info = item.bannerInfo
        holder.binding.bannerCover.setImageUrl(info.bannerCoverUrl)
        holder.binding.bannerName.text = info.bannerTitle
        // The click listener is set again on every bind, so a recycled row opens the link of the
        // item it now shows.
        holder.binding.root.setOnClickListener {
            openUrl(it.context, item.bannerInfo.bannerJumpUrl)
        }
    }
}
