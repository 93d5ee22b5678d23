package com.lanlatix.weparty.module.call

import com.lanlatix.frame.aab.BaseService

/**
 * The call module: one-to-one voice calls and call matching, started with the app and refreshed
 * with the home page.
 */
interface ICallService : BaseService<ICallService> {
    /** Called once the app has started. */
    fun appInit()

    /** Called when the app goes to the background. */
    fun appBackground()

    /** Called when the home page loads. */
    fun refresh()
}
