package com.lanlatix.frame.share

import android.app.Activity
import android.content.Intent
import com.lanlatix.frame.share.channel.IntentShareChannel
import com.lanlatix.frame.share.channel.ShareHandler
import com.lanlatix.frame.share.data.ShareChannel
import com.lanlatix.frame.util.AppUtil
import java.io.File

private var shareConfig: ShareConfigProvider? = null

/** The app's share settings, set at start. */
fun setShareConfig(config: ShareConfigProvider) {
    shareConfig = config
}

fun getShareConfig(): ShareConfigProvider? = shareConfig

/**
 * Sharing between the app and the outside: the links that open the app, and sharing on a channel
 * (its app, or the system's picker) through the channel's handler, which hears the channel
 * screen's answer.
 */
class ShareManager {
    private val handlers = HashMap<ShareChannel, ShareHandler>()

    private fun handlerOf(channel: ShareChannel) = handlers.getOrPut(channel) { IntentShareChannel(channel) }

    /** Shares [link] (a text that holds it) on [channel]; [callback], which the caller keeps, hears how it ended. */
    fun shareLink(activity: Activity, channel: ShareChannel, link: String, callback: ShareResultCallback) =
        handlerOf(channel).shareLink(activity, link, callback)

    /** Where images are downloaded before they are shared. */
    fun shareCachePath(): String = File(AppUtil.getContext().cacheDir, "share").apply { mkdirs() }.path

    /** Hands the link that [intent] opened the app with to [callback]. */
    fun handleShareIntent(intent: Intent, callback: ShareCallback) {
        callback.onResult(intent.data)
    }

    /** A channel screen's answer goes to the handler of the channel that [requestCode] names. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val channel = ShareChannel.getChannelByRequestCode(requestCode) ?: return
        handlers[channel]?.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        val instance: ShareManager get() = shareManagerInstance
    }
}

private val shareManagerInstance = ShareManager()

fun getShareManager(): ShareManager = shareManagerInstance

fun shareManager(): ShareManager = shareManagerInstance
