/*
 * Describes a room activity tool entry by its type, activity id, name, icon, enabled flag and
 * optional jump address, all read-only. The content check, equals and hashCode all use the same
 * six fields, so they agree for any two instances.
 */
package app.room.playcenter

import com.lanlatix.weparty.module.room.data.RoomDiffItem
import com.lanlatix.weparty.room.playcenter.data.RoomActivityToolType

class RoomActivityToolEntrance(
    val type: RoomActivityToolType,
    val activityId: Long,
    val name: String,
    val icon: String,
    val enable : Boolean = false,
    val jumpUrl: String? = null
) : RoomDiffItem {
    override fun areContentsTheSame(newItem: RoomDiffItem): Boolean {
        val newActivity = newItem as? RoomActivityToolEntrance ?: return false
        // The && chain stops at the first mismatch, so a differing type returns false before any
        // string is compared.
        return type == newActivity.type &&
                name == newActivity.name &&
                icon == newActivity.icon &&
                activityId == newActivity.activityId &&
                jumpUrl == newActivity.jumpUrl &&
                enable == newActivity.enable
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomActivityToolEntrance) return false

        if (type != other.type) return false
        if (activityId != other.activityId) return false
        if (name != other.name) return false
        if (icon != other.icon) return false
        if (enable != other.enable) return false
        if (jumpUrl != other.jumpUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // Long.hashCode folds the high 32 bits into the low ones, so ids 1 and 4294967296 both
        // contribute 1 and the two entries can collide.
        result = 31 * result + activityId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + (if (enable) 1 else 0)
        result = 31 * result + (jumpUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RoomActivityToolEntrance(type=$type, activityId=$activityId, name=$name, icon=$icon, enable=$enable, jumpUrl=$jumpUrl)"
    }
}
