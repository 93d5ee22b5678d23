package com.lanlatix.weparty.module.call

import com.lanlatix.frame.aab.BaseDynamicModule

/**
 * Facade of the call module: every call is forwarded to its service, or does nothing while the
 * module is not loaded.
 */
object CallModule : BaseDynamicModule<ICallService>(ICallService::class), ICallService {

    override fun getModuleName(): String = "call"

    override fun createEmptyService(): ICallService {
        return object : ICallService {
            override fun getService(): ICallService? = null
            override fun appInit() = Unit
            override fun appBackground() = Unit
            override fun refresh() = Unit
        }
    }

    override fun appInit() = getService().appInit()

    override fun appBackground() = getService().appBackground()

    override fun refresh() = getService().refresh()
}
