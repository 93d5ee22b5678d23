/*
 * A sealed base with the same two checks, so the set of its subclasses is closed at compile time.
 */
package com.lanlatix.weparty.couple.data

sealed class ItemDiffCallback {
    abstract fun areItemsTheSame(newItem: ItemDiffCallback): Boolean
    abstract fun areContentsTheSame(newItem: ItemDiffCallback): Boolean
}
