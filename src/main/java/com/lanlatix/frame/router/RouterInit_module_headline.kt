/*
 * Registers one path, "/headline/fragment", mapped to HeadlineFragment; getRoutes returns that
 * single-entry map as built.
 */
package com.lanlatix.frame.router

import com.lanlatix.weparty.headline.fragment.HeadlineFragment

class RouterInit_module_headline : IRouterInit {

    @JvmField
    val routeMap: Map<String, Class<*>> = hashMapOf(
        "/headline/fragment" to HeadlineFragment::class.java,
    )

    override fun getRoutes(): Map<String, Class<*>> {
        return routeMap
    }
}
