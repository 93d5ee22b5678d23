/*
 * Room-list row holding the country names, diffed by comparing both lists element by element in
 * order.
 */
package com.lanlatix.weparty.room.roomlist

import app.room.notify.ListDiffItem

data class RoomListCountryListData(var countryList: List<String>) : ListDiffItem {
    override fun areContentsTheSame(other: ListDiffItem): Boolean {
        if (other !is RoomListCountryListData) return false
        if (countryList.size != other.countryList.size) return false
        countryList.forEachIndexed { index, item ->
            if (item != other.countryList[index]) return false
        }
        return true
    }

    override fun areItemsTheSame(other: ListDiffItem): Boolean {
        // Any two country-list rows count as the same item, so only their contents are compared.
        return other is RoomListCountryListData
    }
}
