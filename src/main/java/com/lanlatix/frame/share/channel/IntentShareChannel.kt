/*
 * Shares a link or an image with text to one ShareChannel through ACTION_SEND intents, started
 * with startActivityForResult under the channel's requestCode. Local images go straight to
 * sendImageText, while image URLs are first downloaded into ShareManager's share cache on
 * Dispatcher.io inside the activity's lifecycleScope and then sent the same way. A started share
 * keeps its callback in pendingCallback, and onActivityResult later reports cancel or success to
 * it; a start that throws reports failure at once.
 */
package com.lanlatix.frame.share.channel

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.download.manager.downloadRepository
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.share.ShareResultCallback
import com.lanlatix.frame.share.ShareManager
import com.lanlatix.frame.share.data.ShareChannel
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.frame.util.UriUtils as RoomFlowStateInfo
import kotlinx.coroutines.launch
import platform.ApiResult
import java.io.File
import java.lang.ref.WeakReference

class IntentShareChannel(
    val channel: ShareChannel
) : ShareHandler {

    /**
     * Held weakly, so a result reaches the callback only while something else still holds it
     * strongly; each new share replaces the previous one.
     */
    private var pendingCallback: WeakReference<ShareResultCallback?>? = null

    // ========================================
    // 本地图片分享
    // ========================================
    override fun shareLocalImage(
        activity: Activity,
        localPath: String,
        text: String,
        callback: ShareResultCallback
    ) {
        sendImageText(activity, text, localPath, callback)
    }

    override fun shareLink(activity: Activity, link: String, callback: ShareResultCallback) {
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            // With a blank packageName (SYSTEM) the intent names no app and the system resolves
            // the target.
            if (channel.packageName.isNotBlank()) {
                `package` = channel.packageName
            }
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, link)
        }
        try {
            activity.startActivityForResult(intent, channel.requestCode)
            // Stored only after the start succeeds, so a failed start never leaves a callback
            // waiting for a result.
            pendingCallback = WeakReference(callback)
        } catch (e: Exception) {
            AppLogger.logErrorText("tag_share", "Share link failed: ${e.message}")
            // The failure goes straight to the given callback, not through pendingCallback.
            callback.onShareFail(channel, message = e.message)
        }
    }

    // ========================================
    // 网络图片分享
    // ========================================
    override fun shareImageUrl(
        activity: Activity,
        imageUrl: String,
        text: String,
        callback: ShareResultCallback
    ) {
        // 检查 activity 类型
        if (activity !is ComponentActivity) {
            // Without a ComponentActivity there is no lifecycleScope, so nothing is downloaded and
            // the callback gets no call.
            return
        }
        // The download is tied to the activity's lifecycle and runs off the main thread.
        activity.lifecycleScope.launch(Dispatcher.io) {
            // 下载图片  下载到分享缓存目录中
            val resourceId = downloadRepository().downloadResource(
                ShareManager.instance.shareCachePath(),
                imageUrl
            )
            // On success, data is the downloaded file's local path, used as localPath.
            when (resourceId) {
                is ApiResult.Success -> {
                    sendImageText(activity, text, resourceId.data, callback)
                }

                is ApiResult.Failure -> {
                    AppLogger.logErrorText("tag_share", "Download image failed: ${resourceId.error}")
                    callback.onShareFail(channel, message = "Failed to download image")
                }
            }
        }
    }

    /**
     * 发送图片+文字
     */
    private fun sendImageText(
        activity: Activity,
        text: String,
        localPath: String,
        callback: ShareResultCallback?
    ) {
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            // 设置包名，只分享到指定应用，包名为空时使用系统默认分享
            if (channel.packageName.isNotBlank()){
                `package` = channel.packageName
            }
            // 设置类型为图片
            type = "image/*"
            // 设置图片 Uri
            putExtra(Intent.EXTRA_STREAM, RoomFlowStateInfo.getFileUri(AppUtil.getContext(), File(localPath)))
            // 设置文本
            putExtra(Intent.EXTRA_TEXT, text)
        }
        // Same start-then-store order as shareLink; callback may be null here.
        try {
            activity.startActivityForResult(intent,channel.requestCode)
            pendingCallback = WeakReference(callback)
        } catch (e: Exception) {
            AppLogger.logErrorText("tag_share", "Share image text failed: ${e.message}")
            callback?.onShareFail(channel, message = e.message)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the result code decides: RESULT_CANCELED means cancel, and any other code counts as
        // success for this channel.
        if (resultCode == Activity.RESULT_CANCELED){
            pendingCallback?.get()?.onShareCancel()
        }else{
            pendingCallback?.get()?.onShareSuccess(channel)
        }
    }
}
