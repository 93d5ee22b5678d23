/*
 * Describes a section title with a split flag and an optional list of RoomPlayCenterTitleOperator
 * actions.
 */
package app.room.playcenter

import com.lanlatix.weparty.module.room.data.RoomDiffItem

class RoomPlayCenterTitle(val title: String, val needSplit: Boolean = false,
                          val operatorList: List<RoomPlayCenterTitleOperator>? = null) : RoomDiffItem {

    override fun areContentsTheSame(newItem: RoomDiffItem): Boolean {
        val new = newItem as? RoomPlayCenterTitle ?: return false
        // Only title is compared, so a change to needSplit or operatorList alone still reports the
        // same contents, even though equals sees the objects as different.
        return title == new.title
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomPlayCenterTitle) return false

        if (title != other.title) return false
        if (needSplit != other.needSplit) return false
        if (operatorList != other.operatorList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + (if (needSplit) 1 else 0)
        // List hashing combines each operator's hashCode; a null list adds 0 while an empty list
        // adds 1, so the two are neither equal nor hashed alike.
        result = 31 * result + (operatorList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RoomPlayCenterTitle(title=$title, needSplit=$needSplit, operatorList=$operatorList)"
    }
}
