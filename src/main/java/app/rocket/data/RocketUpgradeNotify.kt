/*
 * Holds a rocket level-up notice mapped from JSON keys, plus two mutable fields declared outside
 * the constructor. Equality, hashing and toString are written by hand and cover only the five
 * constructor properties, so changing extraTime or extraInfo never changes comparisons;
 * activityGiftInfos is nullable.
 */
package app.rocket.data

import com.lanlatix.weparty.module.room.data.RoomLimitTimeGiftData
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

class RocketUpgradeNotify(
        @SerializedName("roomid")
        val roomId: Long,
        @SerializedName("picurl")
        val picUrl: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("level")
        val level: Int,
        @SerializedName("activityGiftInfos")
        @GsonNullable
        val activityGiftInfos: List<RoomLimitTimeGiftData>?,
) {
    /**
     * Declared outside the constructor and left out of equals, hashCode and toString; starts at 0.
     */
    var extraTime: Long = 0L

    /**
     * Also outside the comparison fields; null until assigned.
     */
    var extraInfo: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RocketUpgradeNotify) {
            return false
        }
        if (roomId != other.roomId) {
            return false
        }
        if (picUrl != other.picUrl) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (level != other.level) {
            return false
        }
        if (activityGiftInfos != other.activityGiftInfos) {
            return false
        }
        return true
    }

    /**
     * Combines the same fields equals checks with multiplier 31, so equal notices hash alike; a
     * null gift list adds 0.
     */
    override fun hashCode(): Int {
        var result = roomId.hashCode()
        result = 31 * result + picUrl.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + level
        result = 31 * result + (activityGiftInfos?.hashCode() ?: 0)
        return result
    }

    /**
     * Labels the gift list as gifts and omits both extra fields.
     */
    override fun toString(): String {
        return "RocketUpgradeNotify(roomId=$roomId, picUrl=$picUrl, name=$name, level=$level, gifts=$activityGiftInfos)"
    }
}
