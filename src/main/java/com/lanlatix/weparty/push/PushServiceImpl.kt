/*
 * Bridges the push layer to app modules: readiness follows login state, networking uses the
 * app-wide service, new tokens go to attribution, and each incoming push message is handed to
 * NotificationUtil.
 */
package com.lanlatix.weparty.push

import com.lanlatix.frame.network.INetworkService
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.module.attribution.AttributionModule
import pushmessage.PushLabelClass
import app.share.listener.LoginListener

class PushServiceImpl : LoginListener {
    override val isReady: Boolean get() = AccountModule.isLoggedIn()

    override val networkService: INetworkService get() = App.instance.networkService

    override fun onNewToken(token: String) {
        AttributionModule.setToken(token)
    }

    override fun onEvent(pushMessage: PushLabelClass) {
        NotificationUtil.onPushMessage(pushMessage)
    }
}
