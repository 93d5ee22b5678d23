/*
 * Lets a diffable row say whether a new row is the same entry and unchanged.
 */
package com.lanlatix.weparty.couple.data

interface DiffItem {
    fun areItemsTheSame(newItem: DiffItem): Boolean
    fun areContentsTheSame(newItem: DiffItem): Boolean
}
