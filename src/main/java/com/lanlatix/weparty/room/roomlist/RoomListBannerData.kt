/*
 * Wraps one room banner as a diff-list item. Data-class equality decides item identity, and
 * RoomBannerUtils.isSameBanner decides content sameness.
 */
package com.lanlatix.weparty.room.roomlist

import app.room.notify.ListDiffItem

data class RoomListBannerData(
    var bannerInfo: RoomBannerInfo
) : ListDiffItem {
    override fun areItemsTheSame(newItem: ListDiffItem): Boolean {
        return newItem == this
    }

    override fun areContentsTheSame(newItem: ListDiffItem): Boolean {
        if (newItem !is RoomListBannerData) return false
        return RoomBannerUtils.isSameBanner(bannerInfo, newItem.bannerInfo)
    }
}
