/*
 * Registers one path, "/email/send", mapped to SendEmailFragment; each call to getRoutes returns
 * that same one-entry map.
 */
package com.lanlatix.frame.router

import com.lanlatix.weparty.email.SendEmailFragment

class RouterInit_module_email : IRouterInit {
    @JvmField
    val routeMap: Map<String, Class<*>> = hashMapOf(
        "/email/send" to SendEmailFragment::class.java,
    )

    override fun getRoutes(): Map<String, Class<*>> {
        return routeMap
    }
}
