/*
 * Describes a settings entry by its type and a mutable new-tag flag; the content check, equals and
 * hashCode are all built on those two fields.
 */
package app.room.playcenter

import com.lanlatix.weparty.module.room.data.RoomDiffItem
import com.lanlatix.weparty.room.playcenter.data.RoomPlayCenterType

class RoomPlayCenterSettingEntrance(
    val type: RoomPlayCenterType,
    var showNewTag: Boolean = false,
) : RoomDiffItem {

    override fun areContentsTheSame(newItem: RoomDiffItem): Boolean {
        val newEntrance = newItem as? RoomPlayCenterSettingEntrance ?: return false
        return type == newEntrance.type && showNewTag == newEntrance.showNewTag
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomPlayCenterSettingEntrance) return false

        if (type != other.type) return false
        if (showNewTag != other.showNewTag) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // If type hashes to 5, a shown tag gives 31 * 5 + 1 = 156 and a hidden one 155; showNewTag
        // is a var, so flipping it moves the hash.
        result = 31 * result + (if (showNewTag) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "RoomPlayCenterSettingEntrance(type=$type, showNewTag=$showNewTag)"
    }
}
