/*
 * Room-scoped game manager that reports changes to EldeViaListener instances through
 * ListenerManager. Callers set the room id, push mic seat changes and read the game id, status,
 * config and per-index user info. syncGameInfo is suspend, so it must be called from a coroutine.
 */
package com.lanlatix.weparty.eldevia.manager

import com.lanlatix.frame.frame.ListenerManager
import com.lanlatix.weparty.module.eldevia.data.EldeViaGameInfo
import com.lanlatix.weparty.module.eldevia.data.EldeViaGameStatus
import com.lanlatix.weparty.module.room.data.MicSeatInfo
import com.lanlatix.weparty.module.room.data.UserIxsaTecInfo

interface EldeViaManager : ListenerManager<EldeViaListener> {

    fun setRoomId(roomId :Long)

    fun getGameId():Long?

    fun getGameStatus(): EldeViaGameStatus

    fun getEldeViaConfig(): EldeViaGameInfo?

    fun getUserGameInfo(): UserIxsaTecInfo?

    fun getUserGameInfoMap(): Map<Int, UserIxsaTecInfo?>

    fun updateMicSeats(data: Map<Int, MicSeatInfo?>)

    fun sendMessage(reacnt: String?, taretnUId: Long?)

    fun getHostUid(): Long

    fun getCurrentGameInfo(): EldeViaGameInfo?

    fun getMicSeatGameInfos(): Map<Int, UserIxsaTecInfo>

    fun notifyMicLeft(micIndex: String?, uid: Long?)

    /** Asks the server for the room's game as it now stands. */
    suspend fun syncGameInfo(roomId: Long)
}
