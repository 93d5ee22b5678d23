/*
 * A top-list entry that holds an optional list of rank infos and is compared only by that list.
 */
package com.lanlatix.weparty.couple.data

import app.rank.model.CpRankInfo

class CoupleRankTopData(val topDataList: List<CpRankInfo>? = null): CoupleTopListItem {
    /**
     * A new item counts as the same entry only when it is also CoupleRankTopData with an equal
     * list, so any change to the list makes it a different entry.
     */
    override fun areItemsTheSame(newItem: CoupleTopListItem): Boolean {
        val newData = newItem as? CoupleRankTopData ?: return false
        return newData.topDataList == topDataList
    }

    /**
     * Uses equals, which also compares only the list.
     */
    override fun areContentsTheSame(newItem: CoupleTopListItem): Boolean {
        return this == newItem
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoupleRankTopData) return false

        if (topDataList != other.topDataList) return false

        return true
    }

    override fun hashCode(): Int {
        return topDataList?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "CoupleRankTopData(topDataList=$topDataList)"
    }
}
