package com.lanlatix.weparty.room.roomlist

import app.room.notify.ListDiffItem
import banner.model.BannerInfo
import banner.isSameBanner

/**
 * Room-list banner row whose contents are compared banner by banner, in order, using isSameBanner.
 */
data class RoomListTopBannerData(val banners: List<BannerInfo>) : ListDiffItem {
    override fun areContentsTheSame(other: ListDiffItem): Boolean {
        if (other !is RoomListTopBannerData) return false
        if (banners.size != other.banners.size) return false
        banners.forEachIndexed { index, bannerInfo ->
            if (!bannerInfo.isSameBanner(other.banners[index])) return false
        }
        return true
    }

    override fun areItemsTheSame(other: ListDiffItem): Boolean {
        // Data-class equality compares the banners lists with their own equals, which can differ
        // from the isSameBanner check used for contents.
        return other == this
    }
}
