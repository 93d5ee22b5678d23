/*
 * Registers one route, "/music/room" to MusicFragment, which getRoutes returns as the same map on
 * each call.
 */
package com.lanlatix.frame.router

import com.lanlatix.weparty.music.MusicFragment

class RouterInit_module_music : IRouterInit {

    @JvmField
    val routeMap: Map<String, Class<*>> = hashMapOf(
        "/music/room" to MusicFragment::class.java,
    )

    override fun getRoutes(): Map<String, Class<*>> {
        return routeMap
    }
}
