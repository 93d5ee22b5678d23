/*
 * Holds optional cp star info and a span count as one diff entry. Every instance counts as the
 * same item, and contents match only when both sides have couples lists of equal size. A null new
 * list always reports a change.
 */
package com.lanlatix.weparty.room.roomlist

import app.room.notify.ListDiffItem
import family.CPStarInfo as CpStarInfo

/**
 * cp
 * @param cpStarInfoData CpStarInfo?
 * @property spanCount Int
 */
data class CpRoomData(
    val cpStarInfoData: CpStarInfo?,
    val spanCount: Int = 1,
) : ListDiffItem {

    override fun areItemsTheSame(newItem: ListDiffItem): Boolean {
        return newItem is CpRoomData
    }

    override fun areContentsTheSame(newItem: ListDiffItem): Boolean {
        val item = newItem as? CpRoomData ?: return false
        val oldCpStarInfo = cpStarInfoData
        val newCpStarInfo = item.cpStarInfoData?.couples ?: return false
        // Only couple counts are compared, so edited couples of unchanged count, or a different
        // spanCount, do not report a change.
        return oldCpStarInfo?.couples?.size == newCpStarInfo.size
    }

    override fun toString(): String {
        return "RoomCPData(cpStarInfoData=$cpStarInfoData, spanCount=$spanCount)"
    }
}
