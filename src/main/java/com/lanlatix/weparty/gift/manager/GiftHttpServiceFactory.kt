/*
 * A singleton factory that asks the app's network service for a GiftApi on every call.
 */
package com.lanlatix.weparty.gift.manager

import com.lanlatix.weparty.App
import app.gift.api.GiftApi

// 礼物网络服务创建工厂
internal object GiftHttpServiceFactory : () -> GiftApi {
    override fun invoke(): GiftApi {
        return App.instance.networkService.getService(GiftApi::class.java)
    }
}
