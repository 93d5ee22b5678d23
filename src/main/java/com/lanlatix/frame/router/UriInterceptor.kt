package com.lanlatix.frame.router

/**
 * Runs before a route opens. Each interceptor ends its turn with chain.proceed (go on to the next
 * one, then open the route) or chain.abort (open nothing).
 */
interface UriInterceptor {
    fun intercept(chain: Chain)

    interface Chain {
        fun request(): RouterPostcard

        fun proceed(innerRequest: RouterPostcard)

        fun abort()
    }
}
