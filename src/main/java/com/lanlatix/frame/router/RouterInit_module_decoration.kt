/*
 * Maps two decoration paths to their classes; getRoutes returns the field built at construction.
 */
package com.lanlatix.frame.router

import com.lanlatix.weparty.decoration.DecorationSystemResourceDetailDialogFragment
import com.lanlatix.weparty.decoration.UserDecorationSystemActivity

class RouterInit_module_decoration : IRouterInit {
    /**
     * The keys differ only in their last word, "/decorationSystemPage" versus
     * "/decorationSystemDetailPage", and must match exactly, camel case included.
     */
    @JvmField
    val routeMap: Map<String, Class<*>> = hashMapOf(
        "/decorationSystemPage" to UserDecorationSystemActivity::class.java,
        "/decorationSystemDetailPage" to DecorationSystemResourceDetailDialogFragment::class.java
    )

    override fun getRoutes(): Map<String, Class<*>> {
        return routeMap
    }
}
