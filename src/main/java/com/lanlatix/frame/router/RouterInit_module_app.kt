/*
 * The app shell's one route. Router loads this table first, so a later table listing "/main"
 * replaces it.
 */
package com.lanlatix.frame.router

import com.lanlatix.weparty.MainActivity

/**
 * Route table of the app shell.
 */
class RouterInit_module_app : IRouterInit {

    @JvmField
    val routeMap: Map<String, Class<*>> = hashMapOf(
        "/main" to MainActivity::class.java,
    )

    override fun getRoutes(): Map<String, Class<*>> {
        return routeMap
    }
}
