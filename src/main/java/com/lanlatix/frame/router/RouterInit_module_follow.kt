/*
 * Registers a single route, "/relationship" to RelationshipActivity, which getRoutes returns as
 * the same map each time.
 */
package com.lanlatix.frame.router

import com.lanlatix.weparty.follow.RelationshipActivity

class RouterInit_module_follow : IRouterInit {

    @JvmField
    val routeMap: Map<String, Class<*>> = hashMapOf(
        "/relationship" to RelationshipActivity::class.java,
    )

    override fun getRoutes(): Map<String, Class<*>> {
        return routeMap
    }
}
