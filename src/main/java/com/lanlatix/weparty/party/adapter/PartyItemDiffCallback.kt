/*
 * A DiffUtil callback for party list items: identity is left to each item's own areItemsTheSame,
 * and contents are compared with ==.
 */
package com.lanlatix.weparty.party.adapter

import androidx.recyclerview.widget.DiffUtil
import com.lanlatix.weparty.party.data.PartyListItem

class PartyItemDiffCallback : DiffUtil.ItemCallback<PartyListItem>() {
    override fun areItemsTheSame(oldItem: PartyListItem, newItem: PartyListItem): Boolean {
        return oldItem.areItemsTheSame(newItem)
    }

    override fun areContentsTheSame(oldItem: PartyListItem, newItem: PartyListItem): Boolean {
        return oldItem == newItem
    }
}
