/*
 * Describes a play-center entry of a given type, with optional page and loading addresses and a
 * header flag. All four fields are read-only and every comparison here uses all of them, so
 * areContentsTheSame and equals agree for any two instances of this class.
 */
package app.room.playcenter

import com.lanlatix.weparty.module.room.data.RoomDiffItem
import com.lanlatix.weparty.room.playcenter.data.RoomPlayCenterType

class LuckyGameCenterEntrance(val type: RoomPlayCenterType,
                              val url: String? = null,
                              val loadingUrl: String? = null,
                              val showGameHeader: Boolean = false
) : RoomDiffItem {

    override fun areContentsTheSame(newItem: RoomDiffItem): Boolean {
        // Any other RoomDiffItem subtype fails the safe cast and is reported as different content.
        val newLucky = newItem as? LuckyGameCenterEntrance ?: return false
        return type == newLucky.type
                && url == newLucky.url
                && loadingUrl == newLucky.loadingUrl
                && showGameHeader == newLucky.showGameHeader
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LuckyGameCenterEntrance) return false

        if (type != other.type) return false
        if (url != other.url) return false
        if (loadingUrl != other.loadingUrl) return false
        if (showGameHeader != other.showGameHeader) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (loadingUrl?.hashCode() ?: 0)
        // The Boolean adds 1 or 0, so two entries that differ only in showGameHeader have hashes
        // one apart.
        result = 31 * result + (if (showGameHeader) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "LuckyGameCenterEntrance(type=$type, url=$url, loadingUrl=$loadingUrl, showGameHeader=$showGameHeader)"
    }
}
