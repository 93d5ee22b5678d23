package com.lanlatix.frame.push.manager

import android.content.Intent
import app.share.listener.LoginListener
import com.lanlatix.frame.log.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import push.api.PushApi
import push.model.LazyValue
import pushmessage.PushLabelClass

/**
 * What a tapped push notification carried: [classId] is the message's PushMessageType code,
 * [selectLabels] its id.
 */
class PushInfo(val classId: Long, val selectLabels: Long)

/**
 * The app's push messages: the device's push token, registered for the logged-in user, the
 * messages that arrive, handed to the app's listener, and the taps on their notifications.
 */
class PushService {
    private var listener: LoginListener? = null
    private var token: String? = null

    fun setListener(listener: LoginListener) {
        this.listener = listener
    }

    /** A new token from the push provider; it is registered at once when a user is logged in. */
    fun onNewToken(token: String) {
        this.token = token
        listener?.onNewToken(token)
        bindUser()
    }

    /** A push message arrived. */
    fun onMessage(message: PushLabelClass) {
        listener?.onEvent(message)
    }

    /** Registers the device's token for the logged-in user; without either there is nothing to do. */
    fun bindUser() {
        val listener = listener ?: return
        val token = token ?: return
        if (!listener.isReady) return
        CoroutineScope(Dispatchers.IO).launch {
            val result = listener.networkService.getService(PushApi::class.java).reportDeviceToken(LazyValue(token))
            AppLogger.logResult("tag_push", "bindUser", result)
        }
    }

    /** What the notification that started [intent] carried, or null when no notification did. */
    fun parsePushData(intent: Intent): PushInfo? {
        if (!intent.hasExtra(EXTRA_PUSH_TYPE)) return null
        return PushInfo(intent.getLongExtra(EXTRA_PUSH_TYPE, 0L), intent.getLongExtra(EXTRA_PUSH_ID, 0L))
    }

    companion object {
        const val EXTRA_PUSH_TYPE = "com.lanlatix.frame.push.type"
        const val EXTRA_PUSH_ID = "com.lanlatix.frame.push.id"
    }
}

private val pushServiceInstance = PushService()

@JvmName("pushServiceInstance")
fun getPushService(): PushService = pushServiceInstance

val pushService: PushService get() = pushServiceInstance
