/*
 * Turns a download task's outcome into optional callbacks: completion reports the local path given
 * at construction, and an error forwards the ServerError and then logs it.
 */
package com.lanlatix.weparty.module.roomtask.viewmodel

import app.download.listener.TaskListener
import com.lanlatix.frame.download.task.Task
import com.lanlatix.frame.log.AppLogger
import platform.ServerError

class DownloadTaskListener(
    private val onSuccess: ((String) -> Unit)?,
    private val localPath: String,
    private val onFailure: ((ServerError) -> Unit)?
) : TaskListener {

    override fun onComplete(task: Task) {
        super.onComplete(task)
        // The path comes from the constructor, not from the task.
        onSuccess?.invoke(localPath)
    }

    override fun onError(task: Task, error: ServerError) {
        super.onError(task, error)
        onFailure?.invoke(error)
        AppLogger.logErrorText("EffectViewModel", "addDownloadTask, task:$task, error:$error")
    }
}
