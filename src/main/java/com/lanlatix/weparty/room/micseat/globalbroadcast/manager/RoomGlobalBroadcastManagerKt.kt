/*
 * Exposes a single lazily created RoomGlobalBroadcastManager to callers, typed as
 * RoomGlobalBroadcastStore.
 */
package com.lanlatix.weparty.room.micseat.globalbroadcast.manager

private val roomGlobalBroadcastLazy: Lazy<RoomGlobalBroadcastStore> = lazy { RoomGlobalBroadcastManager() }

val roomGlobalBroadcastManager : RoomGlobalBroadcastStore get() = roomGlobalBroadcastLazy.value
