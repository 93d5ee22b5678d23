/*
 * Keeps a most-recent-first list of at most 100 entered room ids. The list lives in memory and is
 * saved as a comma-separated string through RoomListLocalService. It is loaded from storage on
 * first use, and every enterRoom update is pushed to listeners through dispatch.
 */
package com.lanlatix.weparty.room.roomlist.recently.manager

import collection.HostList
import com.lanlatix.frame.ext.safeSubList
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.weparty.room.datasource.local.RoomListLocalService
import kotlinx.coroutines.launch

internal class RecentRoomListManager: BaseFrame<IRecentRoomManager.RecentRoomListener>(), IRecentRoomManager {

    companion object

    private val roomIdCache = HostList<Long>()
    private var loaded = false

    override fun enterRoom(roomId: Long) {
        if (roomId <= 0) {
            return
        }
        // Example: with cache [5,3,7], enterRoom(3) removes 3 and then puts it first, giving
        // [3,5,7] and storing "3,5,7".
        launch {
            // 先尝试取出数据
            if (!loaded) {
                fetchRoomIds()
            }
            roomIdCache.remove(roomId)
            roomIdCache.add(0, roomId)
            val roomIds = roomIdCache.getAll()
            // Trims the list to the 100 newest ids, dropping the oldest ones at the end.
            if (roomIds.size > 100) {
                roomIdCache.setAll(roomIds.safeSubList(0, 100))
            }
            RoomListLocalService.roomIds = roomIdCache.getAll().joinToString(",")
            notifyRoomIdsChanged()
        }
    }

    private fun fetchRoomIds(): List<Long> {
        if (!roomIdCache.isEmpty()) {
            return roomIdCache.getAll()
        }
        // Non-numeric entries are dropped, and loaded is set only here, after storage has been
        // read.
        val roomIds = RoomListLocalService.roomIds.split(",")
            .mapNotNull { it.toLongOrNull() }
            .also {
                loaded = true
                roomIdCache.setAll(it.safeSubList(0, 100))
            }
        return ArrayList<Long>().apply { addAll(roomIds) }
    }

    private fun notifyRoomIdsChanged() {
        launch {
            val roomIds = roomIdCache.getAll()
            dispatch {
                it.onRoomIdsChanged(roomIds)
            }
        }
    }

    /**
     * The stored string is left untouched, so the next access reloads it from storage.
     */
    override fun clear() {
        loaded = false
        roomIdCache.clear()
    }

    override suspend fun getRoomIds(): List<Long> {
        return fetchRoomIds()
    }
}
