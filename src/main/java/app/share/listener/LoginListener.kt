package app.share.listener

import com.lanlatix.frame.network.INetworkService
import pushmessage.PushLabelClass

/**
 * Contract for a login-aware component: exposes the network service and readiness, and receives push events
 * and new tokens.
 */
interface LoginListener {

    val networkService:INetworkService
    val isReady: Boolean
    fun onEvent(event: PushLabelClass)
    fun onNewToken(token:String)
}
