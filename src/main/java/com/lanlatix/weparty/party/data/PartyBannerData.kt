/*
 * Holds the banner list shown as one party list item. Two instances match only if every banner
 * matches pairwise.
 */
package com.lanlatix.weparty.party.data

import banner.model.BannerInfo
import banner.isSameBanner

/**
 * 派对Item Banner Info
 *
 */
internal data class PartyBannerData(val banners: List<BannerInfo>): PartyListItem() {
    override fun areItemsTheSame(newItem: PartyItem): Boolean {
        val new = newItem as? PartyBannerData ?: return false
        // The size check comes first so the indexed loop never reads past the shorter list.
        if (banners.size != new.banners.size) return false
        for (i in banners.indices) {
            if (!banners[i].isSameBanner(new.banners[i])) return false
        }
        return true
    }
}
