/*
 * Supplies MessageHttpService by fetching it from the application's network service on every
 * invoke.
 */
package com.lanlatix.weparty.message.sessiondetail.viewmodel

import http.MessageHttpService
import com.lanlatix.weparty.App

internal object MessageHttpServiceProvider : () -> MessageHttpService {
    override fun invoke(): MessageHttpService {
        return App.instance.networkService.getService(MessageHttpService::class.java)
    }
}
