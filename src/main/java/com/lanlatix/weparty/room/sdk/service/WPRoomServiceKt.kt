package com.lanlatix.weparty.room.sdk.service

import com.lanlatix.weparty.room.sdk.supplier.AppSupplier

/**
 * Built on first use with create() already applied, so callers get a service whose components are
 * attached.
 */
internal val roomService by lazy {
    WPRoomService(AppSupplier()).apply {
        create()
    }
}

/** The room SDK's service, as the room's view models reach it. */
fun getRoomService(): WPRoomServiceApi = roomService
