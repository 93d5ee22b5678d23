/*
 * Supplies the RoomService on each call through getServiceFit on the application-wide network
 * service.
 */
package com.lanlatix.weparty.room.sdk.controller.impl

import com.lanlatix.weparty.App
import app.billing.room.RoomService

internal object RoomSocketServiceProvider : Function0<RoomService> {
    override fun invoke(): RoomService {
        return App.instance.networkService.getServiceFit(RoomService::class.java)
    }
}
