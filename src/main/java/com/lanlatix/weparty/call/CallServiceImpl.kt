package com.lanlatix.weparty.call

import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.weparty.call.match.manager.callMatchManager
import com.lanlatix.weparty.module.call.ICallService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The call module: once the app has started, the call match hears the match orders; the home page
 * fetches the match config (the chances left).
 */
class CallServiceImpl : ICallService {

    private val scope = CoroutineScope(SupervisorJob() + Dispatcher.io())

    override fun getService(): ICallService = this

    override fun appInit() {
        callMatchManager()
    }

    /** A joined call goes on in the background: the call manager keeps its locks itself. */
    override fun appBackground() = Unit

    override fun refresh() {
        scope.launch {
            AppLogger.logPayloadTrace("tag_call_match", "getMatchConfig", callMatchManager().getMatchConfig())
        }
    }
}
