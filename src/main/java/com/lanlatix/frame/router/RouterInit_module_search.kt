/*
 * Registers "/search" and "/search_dialog", each pointing at its own class, and getRoutes returns
 * this two-entry map.
 */
package com.lanlatix.frame.router

import com.lanlatix.weparty.search.SearchActivity
import com.lanlatix.weparty.search.SearchDialog

class RouterInit_module_search : IRouterInit {
    @JvmField
    val routeMap: Map<String, Class<*>> = hashMapOf(

        "/search_dialog" to SearchDialog::class.java,

        "/search" to SearchActivity::class.java,

    )

    override fun getRoutes(): Map<String, Class<*>> = routeMap
}
