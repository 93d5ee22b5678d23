package app.share.listener

import com.lanlatix.frame.network.INetworkService
import pushmessage.PushLabelClass

/**
 * Contract for a login-aware component: exposes user state and readiness, and receives push events
 * and new tokens.
 */
interface LoginListener {

    val userInfo:INetworkService
    val isReady: Boolean
    fun onEvent(event: PushLabelClass)
    fun onNewToken(token:String)
}
