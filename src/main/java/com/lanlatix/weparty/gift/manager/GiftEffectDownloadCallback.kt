/*
 * Adapts a download TaskListener to optional success and failure lambdas. On completion it reports
 * an EffectSaveResource that pairs the save path with the resource's animation type. On error it
 * forwards the ServerError and then logs it. Start and progress only defer to the interface
 * defaults.
 */
package com.lanlatix.weparty.gift.manager

import com.lanlatix.frame.download.task.Task
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.weparty.effect.EffectResource
import com.lanlatix.weparty.effect.EffectSaveResource
import app.download.listener.TaskListener
import platform.ServerError

// 下载完成或失败后需要调用的回调
class GiftEffectDownloadCallback(
    private val onSuccess: ((EffectSaveResource) -> Unit)?,
    private val savePath: String,
    private val resource: EffectResource,
    private val onFailure: ((ServerError) -> Unit)?
) : TaskListener {
    override fun onStart(task: Task) {
        super.onStart(task)
    }

    override fun onComplete(task: Task) {
        super.onComplete(task)
        // The path comes from the constructor, not from the task.
        onSuccess?.invoke(EffectSaveResource(savePath, resource.animType))
    }

    override fun onError(task: Task, error: ServerError) {
        super.onError(task, error)
        // If onFailure is null, the error is still logged.
        onFailure?.invoke(error)
        AppLogger.e("tag_gift_download", "addDownloadGiftEffectTask, task:$task, error:$error")
    }

    override fun onProgress(task: Task, percent: Int?, downloaded: Long, total: Long) {
        super.onProgress(task, percent, downloaded, total)
    }
}
