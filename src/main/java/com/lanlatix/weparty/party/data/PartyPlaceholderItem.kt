package com.lanlatix.weparty.party.data

/** The fixed footer row at the end of a party list. */
object PartyPlaceholderItem : PartyListItem() {
    override fun areItemsTheSame(newItem: PartyItem): Boolean = newItem === this
}
