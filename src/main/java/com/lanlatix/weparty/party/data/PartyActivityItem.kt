/*
 * Wraps a party activity status as a list item. Item identity is delegated to isSameActivityStatus
 * on the wrapped status.
 */
package com.lanlatix.weparty.party.data

import app.party.activity.isSameActivityStatus
import com.lanlatix.weparty.module.party.data.PartyActivityStatusInfo

/**
 * 派对活动Item
 *
 */
data class PartyActivityItem(val statusInfo: PartyActivityStatusInfo): PartyListItem() {
    override fun areItemsTheSame(newItem: PartyItem): Boolean {
        // A non-activity item is never the same item.
        val new = newItem as? PartyActivityItem ?: return false
        return new.statusInfo.isSameActivityStatus(statusInfo)
    }

}
