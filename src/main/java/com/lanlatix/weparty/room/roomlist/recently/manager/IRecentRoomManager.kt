/*
 * Declares the recent-room contract: record an entered room id, clear the cache, read the ids, and
 * tell listeners when the list changes.
 */
package com.lanlatix.weparty.room.roomlist.recently.manager

import com.lanlatix.frame.frame.BaseListener
import com.lanlatix.frame.frame.IBaseFrame

/**
 * Single shared instance, created on first access.
 */
val recentRoomListManager: IRecentRoomManager by lazy { RecentRoomListManager() }

interface IRecentRoomManager : IBaseFrame<IRecentRoomManager.RecentRoomListener> {

    fun enterRoom(roomId: Long)

    fun clear()

    suspend fun getRoomIds(): List<Long>

    interface RecentRoomListener : BaseListener {
        fun onRoomIdsChanged(roomIds: List<Long>)
    }
}
