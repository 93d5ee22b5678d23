/*
 * Wraps a running party's status as one list row.
 */
package com.lanlatix.weparty.party.data

import app.party.activity.isSameActivityStatus
import com.lanlatix.weparty.module.party.data.PartyActivityStatusInfo

/** A running party's row ([PartyActivityStatusAdapter] shows it). */
data class PartyActivityStatusItem(val statusInfo: PartyActivityStatusInfo) : PartyListItem() {
    /**
     * Two rows count as the same item when isSameActivityStatus matches their statuses, not by
     * full equality.
     */
    override fun areItemsTheSame(newItem: PartyItem): Boolean =
        newItem is PartyActivityStatusItem && newItem.statusInfo.isSameActivityStatus(statusInfo)
}
