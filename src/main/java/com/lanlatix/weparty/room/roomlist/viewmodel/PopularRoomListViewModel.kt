package com.lanlatix.weparty.room.roomlist.viewmodel

import com.lanlatix.weparty.module.room.data.RoomListType

/**
 * 热门列表的 RoomListViewModel
 */
class PopularRoomListViewModel : RoomListViewModel() {

    /**
     * 房间列表类型
     */
    override val roomListType: RoomListType = RoomListType.Popular
}
