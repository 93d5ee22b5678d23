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

    /** A share screen's result: the channels here open no screen of their own, so none waits for it. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
}

private val shareManagerInstance = ShareManager()

fun getShareManager(): ShareManager = shareManagerInstance

fun shareManager(): ShareManager = shareManagerInstance
