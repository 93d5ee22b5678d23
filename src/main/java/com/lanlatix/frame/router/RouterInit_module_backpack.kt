package com.lanlatix.frame.router

import com.lanlatix.weparty.backpack.BackpackActivity

class RouterInit_module_backpack : IRouterInit {
    /**
     * The backpack screen, which the me page, the room's play center, the profile's goods and the
     * decoration page open; its extras "extra_index" (the page) and "extra_type" are read by its
     * binder.
     */
    @JvmField
    val routeMap: Map<String, Class<*>> = hashMapOf(
        "/backpack" to BackpackActivity::class.java,
    )

    override fun getRoutes(): Map<String, Class<*>> {
        return routeMap
    }
}
