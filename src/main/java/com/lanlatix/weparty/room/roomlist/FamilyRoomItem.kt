/*
 * Wraps one family room's info with a span count for the diffed room list. Identity uses
 * data-class equality, which compares both fields through their equals, so a changed room info or
 * span count counts as a different item. Content checks defer to the info's own comparison.
 */
package com.lanlatix.weparty.room.roomlist

import app.room.notify.ListDiffItem
import com.lanlatix.weparty.module.family.data.FamilyRoomInfo

/**
 * 家族房间列表项
 *
 * @param familyRoomInfoData 家族房间
 * @property spanCount Int
 */
data class FamilyRoomItem(
    val familyRoomInfoData: FamilyRoomInfo,
    val spanCount: Int = 1,
) : ListDiffItem {

    override fun areItemsTheSame(newItem: ListDiffItem): Boolean {
        return newItem == this
    }

    override fun areContentsTheSame(newItem: ListDiffItem): Boolean {
        val item = newItem as? FamilyRoomItem ?: return false
        val oldFamily = familyRoomInfoData
        val newFamily = item.familyRoomInfoData
        return oldFamily.areContentsTheSame(newFamily)
    }

    override fun toString(): String {
        return "RoomFamilyLabelData(familyRoomInfoData=$familyRoomInfoData, spanCount=$spanCount)"
    }
}
