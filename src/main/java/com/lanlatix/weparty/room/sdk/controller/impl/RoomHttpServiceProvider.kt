/*
 * Supplies the HTTP room service on each call by asking the application-wide network service for
 * it.
 */
package com.lanlatix.weparty.room.sdk.controller.impl

import com.lanlatix.weparty.App
import app.billing.room.RoomHttpService

internal object RoomHttpServiceProvider : Function0<RoomHttpService> {
    override fun invoke(): RoomHttpService {
        return App.instance.networkService.getService(RoomHttpService::class.java)
    }
}
