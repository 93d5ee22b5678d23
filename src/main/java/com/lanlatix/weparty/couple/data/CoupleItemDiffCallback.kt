/*
 * A singleton list entry that diff checks match only against itself and never report as changed.
 */
package com.lanlatix.weparty.couple.data

object CoupleItemDiffCallback : CoupleListItem {
    override fun areItemsTheSame(newItem: CoupleListItem): Boolean {
        return newItem is CoupleItemDiffCallback
    }

    override fun areContentsTheSame(newItem: CoupleListItem): Boolean {
        return true
    }
}
