/*
 * Lets a list row say whether a new row is the same entry and whether its content is unchanged.
 */
package com.lanlatix.weparty.couple.data

interface CoupleListItem {
    fun areItemsTheSame(newItem: CoupleListItem): Boolean
    fun areContentsTheSame(newItem: CoupleListItem): Boolean
}
