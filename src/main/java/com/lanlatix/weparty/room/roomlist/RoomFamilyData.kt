/*
 * Diff-list item holding family rank entries plus a span count; any two instances are treated as
 * one slot, so list updates compare only their contents.
 */
package com.lanlatix.weparty.room.roomlist

import app.room.notify.ListDiffItem
import com.lanlatix.weparty.module.family.data.FamilyStarInfoData

data class RoomFamilyData(
    val topFamilyRankInfoList: List<FamilyStarInfoData>,
    val spanCount: Int = 1
) : ListDiffItem {
    override fun areItemsTheSame(newItem: ListDiffItem): Boolean {
        newItem as? RoomFamilyData ?: return false
        return true
    }

    override fun areContentsTheSame(newItem: ListDiffItem): Boolean {
        newItem as? RoomFamilyData ?: return false
        // Contents match only when the sizes agree and each pair at the same index is equal;
        // spanCount is not compared.
        val sameSize = newItem.topFamilyRankInfoList.size == topFamilyRankInfoList.size
        if (sameSize) {
            for (i in 0 until newItem.topFamilyRankInfoList.size) {
                if (newItem.topFamilyRankInfoList[i] != topFamilyRankInfoList[i]) {
                    return false
                }
            }
        }
        return sameSize
    }
}
