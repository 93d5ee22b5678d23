/*
 * Binds one notification into a function applied to each event listener, delivering it only to
 * listeners that accept it.
 */
package com.lanlatix.weparty.room.sdk.controller.impl

import com.lanlatix.frame.network.EventListener
import app.room.notify.Notification

internal class NotifyRoomAction(private val notify: Notification)
    : Function1<EventListener<Any>, Unit> {
    override fun invoke(listener: EventListener<Any>) {
        if(listener.accept(notify)) {
            listener.onEvent(notify)
        }
    }
}
