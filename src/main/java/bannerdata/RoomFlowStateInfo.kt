package bannerdata

import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.room.roomlist.data.RoomListBannerType

/**
 * One page of the room list's top banner: its [type] (the rank entry for Normal, else a ranked
 * user's page) and the ranked user it shows ([userInfo], none for the entry).
 */
class RoomFlowStateInfo(val type: RoomListBannerType, val userInfo: UserInfo?)
