/*
 * Forwards each USER_REQ_HELP socket event to the registered listeners. The single manager is
 * built lazily on the first zalriRelManager() call, and its init subscribes to the network
 * service, so no events arrive before that call.
 */
package com.lanlatix.weparty.zalrirel.manager

import app.zalrirel.api.UserReqHelpApi
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.frame.network.EventListener
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.zalrirel.data.UserReqHelpNotify

/** Hands each help request of the socket ("USER_REQ_HELP") to the registered listeners. */
class ZalriRelManager : BaseFrame<UserReqHelpApi.UserReqHelpListener>(), UserReqHelpApi {

    private val userReqHelpObserver = object : EventListener<UserReqHelpNotify> {
        override fun getEventKey(): String = "USER_REQ_HELP"

        override fun onEvent(data: UserReqHelpNotify) = notifyListeners { it.onUserReqHelp(data) }
    }

    init {
        App.instance.networkService.subscribe(userReqHelpObserver)
    }
}

private val manager by lazy { ZalriRelManager() }

fun zalriRelManager(): UserReqHelpApi = manager
