/*
 * Runs the entry check for Game.LUDO and passes each outcome to a callback the caller supplies.
 * Both callbacks are optional, and a null callback turns that outcome into a no-op.
 */
package com.lanlatix.weparty.module.weldadex.interceptor

import com.lanlatix.weparty.zalvovo.data.Game
import platform.ServerError
import com.lanlatix.frame.router.RouterPostcard

class LudoInterceptor(request: RouterPostcard, private val fallbackCallback: (() -> Unit)? = null, private val errorCallback: ((ServerError) -> Unit)? = null) : AbsEnterGameUriInterceptor(Game.LUDO, request) {

    override fun fallback() {
        fallbackCallback?.invoke()
    }

    override fun onError(serverError: ServerError) {
        errorCallback?.invoke(serverError)
    }
}
