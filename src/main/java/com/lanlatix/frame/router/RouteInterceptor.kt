package com.lanlatix.frame.router

/**
 * The interceptors of one route target. Router finds them by the name "<class name>_IInterceptor".
 */
interface RouteInterceptor {
    val interceptors: Array<UriInterceptor>
}
