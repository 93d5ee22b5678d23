/*
 * Extension comparing two room infos field by field.
 */
package app.room.notify

import com.lanlatix.weparty.module.room.data.WPRoomInfo

fun WPRoomInfo.isSameRoomInfo(other: WPRoomInfo): Boolean {
    // Six properties decide; && stops at the first mismatch.
    return roomId == other.roomId
            && roomCoverUrl == other.roomCoverUrl
            && roomName == other.roomName
            && ownerUid == other.ownerUid
            && roomNotice == other.roomNotice
            && memberCount == other.memberCount
}
