package app.search.adapter

import com.lanlatix.weparty.module.profile.data.UserInfo

/**
 * 房间助力用户信息
 */
data class RoomSupportUserInfoItemData(
    val uid: Long = 0,
    val userInfo: UserInfo,
    var isAdded: Boolean = false
)

/** The row of the room support user picker, under the name its adapter uses. */
typealias RoomSupportItemData = RoomSupportUserInfoItemData
