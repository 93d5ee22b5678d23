/*
 * Lets a top-list row say whether a new row is the same entry and unchanged.
 */
package com.lanlatix.weparty.couple.data

interface CoupleTopListItem {
    fun areItemsTheSame(newItem: CoupleTopListItem): Boolean
    fun areContentsTheSame(newItem: CoupleTopListItem): Boolean
}
