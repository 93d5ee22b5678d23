/*
 * Holds a title and an optional coin amount; the content check and value equality both compare
 * exactly these two fields.
 */
package app.room.playcenter

import com.lanlatix.weparty.module.room.data.RoomDiffItem

class GamePanelMelsaLorTitle(val title: String, var coin: Long? = null) : RoomDiffItem {

    override fun areContentsTheSame(newItem: RoomDiffItem): Boolean {
        val new = newItem as? GamePanelMelsaLorTitle ?: return false
        return title == new.title && coin == new.coin
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GamePanelMelsaLorTitle) return false

        if (title != other.title) return false
        if (coin != other.coin) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // A null coin adds 0, the same as coin 0L, so both hash as 31 * title.hashCode() even
        // though equals still tells them apart.
        result = 31 * result + (coin?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GamePanelMelsaLorTitle(title=$title, coin=$coin)"
    }
}
