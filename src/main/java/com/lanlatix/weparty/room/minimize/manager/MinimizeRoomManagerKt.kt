/*
 * Exposes one lazily created MinimizeRoomManager, typed as MinimizeRoomHost.
 */
package com.lanlatix.weparty.room.minimize.manager

val minimizeRoomManager: MinimizeRoomHost by lazy { MinimizeRoomManager() }
