package com.lanlatix.weparty.party.data

/** The title row above one section of a party list ([PartyTitleAdapter] shows it). */
data class PartyTitleItem(val type: PartyTitleType) : PartyListItem() {
    override fun areItemsTheSame(newItem: PartyItem): Boolean = newItem is PartyTitleItem && type == newItem.type
}

/** The sections of a party list: running, subscribed, one's own and waiting activities. */
enum class PartyTitleType { Running, HasSub, Mine, ToStart }
