/*
 * Adapts download task events to optional callbacks. Completion reports the path fixed at
 * construction, and an error reports the ServerError and is logged under tag_level. Start and
 * progress only run the TaskListener defaults.
 */
package com.lanlatix.weparty.level.manager

import app.download.listener.TaskListener
import com.lanlatix.frame.download.task.Task
import com.lanlatix.frame.log.AppLogger
import platform.ServerError

class DownloadListener(val successCallback: ((path: String) -> Unit)?, val path: String, val errorCallback: ((error: ServerError) -> Unit)?) : TaskListener {

    override fun onStart(task: Task) {
        super.onStart(task)
    }

    override fun onComplete(task: Task) {
        super.onComplete(task)
        // The reported path is the constructor value and is not read from the task.
        successCallback?.invoke(path)
    }

    override fun onError(task: Task, error: ServerError) {
        super.onError(task, error)
        errorCallback?.invoke(error)
        AppLogger.logErrorText(
            "tag_level",
            "addDownloadTask, task:$task, error:$error"
        )
    }

    override fun onProgress(task: Task, progress: Int?, current: Long, total: Long) {
        super.onProgress(task, progress, current, total)
    }

}
