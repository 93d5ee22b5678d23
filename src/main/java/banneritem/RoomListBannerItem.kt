package banneritem

import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.room.roomlist.data.RoomListBannerType

/**
 * One page of the room list's rank banner: its [type] (the rank entry for Normal, else a board's
 * page) and the board's first user it shows ([rankUserInfo], none for the entry).
 */
class RoomListBannerItem(val type: RoomListBannerType, val rankUserInfo: UserInfo?) {
    val userInfo: UserInfo? get() = rankUserInfo
}
