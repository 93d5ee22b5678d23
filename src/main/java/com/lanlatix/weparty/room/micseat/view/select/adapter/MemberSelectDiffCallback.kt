/*
 * Tells DiffUtil which member-selection rows are the same entry and whether their contents
 * changed.
 */
package com.lanlatix.weparty.room.micseat.view.select.adapter

import androidx.recyclerview.widget.DiffUtil
import app.gift.notify.SelectItem

internal class MemberSelectDiffCallback : DiffUtil.ItemCallback<SelectItem>() {

    override fun areItemsTheSame(oldItem: SelectItem, newItem: SelectItem): Boolean {
        // Identity includes isSelected, so toggling a selection makes DiffUtil treat the row as
        // removed and re-added.
        return oldItem.uid == newItem.uid
                && oldItem.micIndex == newItem.micIndex
                && oldItem.isSelected == newItem.isSelected
    }

    override fun areContentsTheSame(oldItem: SelectItem, newItem: SelectItem): Boolean {
        return oldItem == newItem
    }
}
