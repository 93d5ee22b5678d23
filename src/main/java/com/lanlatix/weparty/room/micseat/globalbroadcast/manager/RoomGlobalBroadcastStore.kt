/*
 * Defines what callers of roomGlobalBroadcastManager can reach: the loaded switches, the level
 * threshold, the per-kind checks, and the load, save and clear operations.
 */
package com.lanlatix.weparty.room.micseat.globalbroadcast.manager

import broadcastswitch.BroadcastSwitches

interface RoomGlobalBroadcastStore {

    fun getSwitches(): BroadcastSwitches

    fun isLuckyProEnabled(): Boolean

    fun clear()

    fun saveRoomGlobalBroadcastData()

    fun getSwitchLevel(): Int?

    fun isNotifyTypeEnabled(uri: String?): Boolean

    fun initRoomGlobalBroadcastData()

    fun isVehicleEffectEnabled(): Boolean

    fun isLucky77Enabled(): Boolean
}
