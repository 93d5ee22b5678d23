/*
 * Represents an error or empty page placeholder, identified only by its emptyType.
 */
package com.lanlatix.weparty.party.data

/**
 * 空页类型
 *
 */
data class PartyListErrorEmptyData(val emptyType: PartyListErrorEmptyType) : PartyListItem() {
    override fun areItemsTheSame(newItem: PartyItem): Boolean {
        val new = newItem as? PartyListErrorEmptyData ?: return false
        return emptyType == new.emptyType
    }
}
