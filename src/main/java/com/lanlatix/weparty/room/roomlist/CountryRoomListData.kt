/*
 * Represents a country list as a single diff entry: any two instances count as the same item, and
 * content equality looks only at the first six names.
 */
package com.lanlatix.weparty.room.roomlist

import app.room.notify.ListDiffItem

data class CountryRoomListData(var countryList: List<String>) : ListDiffItem {

    override fun areItemsTheSame(newItem: ListDiffItem): Boolean {
        return newItem is CountryRoomListData
    }

    override fun areContentsTheSame(newItem: ListDiffItem): Boolean {
        val item = newItem as? CountryRoomListData ?: return false
        val oldList = countryList
        val newList = item.countryList
        // 只比较前6个国家
        if (oldList.size.coerceAtMost(6) != newList.size.coerceAtMost(6)) {
            return false
        }
        oldList.forEachIndexed { index, country ->
            if (index >= 6) return true
            if (country != newList[index]) return false
        }
        return true
    }

    override fun toString(): String {
        return "RoomListCountryRoomListData(countryList=$countryList)"
    }
}
