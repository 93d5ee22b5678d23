package com.lanlatix.frame.router

/**
 * One route table: each RouterInit_module_* class maps its paths to the classes they open.
 */
interface IRouterInit {
    fun getRoutes(): Map<String, Class<*>>
}
