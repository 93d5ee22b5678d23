package com.lanlatix.weparty.room.roomlist.viewmodel

import com.lanlatix.weparty.module.room.data.RoomListType

/**
 * 关注列表的 RoomListViewModel
 */
class FollowRoomListViewModel : RoomListViewModel() {

    /**
     * 房间列表类型
     */
    override val roomListType: RoomListType = RoomListType.FOLLOW
}
