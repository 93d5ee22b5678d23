/*
 * Adapts ListDiffItem to DiffUtil by passing both identity and content checks to the old item's
 * own methods, so each item type sets its own diff rules.
 */
package com.lanlatix.weparty.room.roomlist

import androidx.recyclerview.widget.DiffUtil
import app.room.notify.ListDiffItem

class FamilyRoomDiffCallback : DiffUtil.ItemCallback<ListDiffItem>() {
    override fun areItemsTheSame(oldItem: ListDiffItem, newItem: ListDiffItem): Boolean {
        return oldItem.areItemsTheSame(newItem)
    }

    override fun areContentsTheSame(oldItem: ListDiffItem, newItem: ListDiffItem): Boolean {
        return oldItem.areContentsTheSame(newItem)
    }
}
