/*
 * Registers the single "/skinList" path for SkinListActivity, and getRoutes returns it.
 */
package com.lanlatix.frame.router

import com.lanlatix.weparty.skin.SkinListActivity

class RouterInit_module_skin : IRouterInit {
    @JvmField
    val routeMap: Map<String, Class<*>> = hashMapOf(

        "/skinList" to SkinListActivity::class.java,

    )

    override fun getRoutes(): Map<String, Class<*>> = routeMap
}
