package com.lanlatix.frame.share

import android.content.Intent

private var shareConfig: ShareConfigProvider? = null

/** The app's share settings, set at start. */
fun setShareConfig(config: ShareConfigProvider) {
    shareConfig = config
}

fun getShareConfig(): ShareConfigProvider? = shareConfig

/**
 * Sharing between the app and the outside: the links that open the app.
 */
class ShareManager {
    /** Hands the link that [intent] opened the app with to [callback]. */
    fun handleShareIntent(intent: Intent, callback: ShareCallback) {
        callback.onResult(intent.data)
    }
}

private val shareManagerInstance = ShareManager()

fun getShareManager(): ShareManager = shareManagerInstance
