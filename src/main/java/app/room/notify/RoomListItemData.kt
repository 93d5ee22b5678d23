/*
 * Wraps a room info as a diffable list item.
 */
package app.room.notify

import com.lanlatix.weparty.module.room.data.WPRoomInfo

data class RoomListItemData(
    val roomInfo: WPRoomInfo
) : ListDiffItem {
    override fun areItemsTheSame(newItem: ListDiffItem): Boolean {
        // Any other ListDiffItem type is never the same item.
        val other = newItem as? RoomListItemData ?: return false
        return this.roomInfo.isSameRoomInfo(other.roomInfo)
    }

    override fun areContentsTheSame(newItem: ListDiffItem): Boolean {
        // Uses data-class equality, so roomInfo's equals decides.
        return newItem == this
    }
}
