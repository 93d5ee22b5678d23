/*
 * Supplies the interceptors for RoomActivity routes, which here are just EnterRoomUriInterceptor.
 */
package com.lanlatix.weparty.room

import com.lanlatix.frame.router.RouteInterceptor
import com.lanlatix.weparty.room.interceptor.EnterRoomUriInterceptor
import com.lanlatix.frame.router.UriInterceptor as Interceptor

class RoomActivity_IInterceptor : RouteInterceptor {
    override val interceptors: Array<Interceptor> = arrayOf(
        EnterRoomUriInterceptor()
    )
}
