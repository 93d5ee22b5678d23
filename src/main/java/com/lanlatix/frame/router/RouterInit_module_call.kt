package com.lanlatix.frame.router

import com.lanlatix.weparty.call.CallActivity
import com.lanlatix.weparty.call.match.CallMatchActivity
import com.lanlatix.weparty.call.match.CallMatchIntentSelectActivity

/** The call part's paths: the call, the call match's intent select screen and the match under way. */
class RouterInit_module_call : IRouterInit {
    @JvmField
    val routeMap: Map<String, Class<*>> = hashMapOf(
        "/call" to CallActivity::class.java,
        "/call/match/intent_select" to CallMatchIntentSelectActivity::class.java,
        "/call/match/matching" to CallMatchActivity::class.java,
    )

    override fun getRoutes(): Map<String, Class<*>> = routeMap
}
