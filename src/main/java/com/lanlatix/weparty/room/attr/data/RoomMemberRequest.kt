/*
 * Holds one member request as a diffable list item, with a mutable mode and selection flag.
 * areContentsTheSame compares through userInfo.areContentsTheSame, while equals and hashCode use
 * plain userInfo equality over the same four fields.
 */
package com.lanlatix.weparty.room.attr.data

import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.room.data.RoomDiffItem

class RoomMemberRequest(val requestId: Long, val userInfo: UserInfo, var mode: EditMode = EditMode.EDIT, var isSelect: Boolean = true) : RoomDiffItem {

    override fun areContentsTheSame(newItem: RoomDiffItem): Boolean {
        // Any other RoomDiffItem type counts as different rather than throwing a cast error.
        val newer = (newItem as? RoomMemberRequest) ?: return false
        return userInfo.areContentsTheSame(newer.userInfo) && mode == newer.mode && requestId == newer.requestId && isSelect == newer.isSelect
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomMemberRequest) return false

        if (requestId != other.requestId) return false
        if (userInfo != other.userInfo) return false
        if (mode != other.mode) return false
        if (isSelect != other.isSelect) return false

        return true
    }

    /**
     * Because mode and isSelect are vars and feed this hash, setting either one changes hashCode.
     */
    override fun hashCode(): Int {
        var result = requestId.hashCode()
        result = 31 * result + userInfo.hashCode()
        result = 31 * result + mode.hashCode()
        // The Boolean folds in as 1 or 0, so isSelect true adds one to the running result.
        result = 31 * result + if (isSelect) 1 else 0
        return result
    }

    override fun toString(): String {
        return "RoomMemberRequestsList(id=$requestId, userInfo=$userInfo, mode=$mode, isSelect=$isSelect)"
    }
}
