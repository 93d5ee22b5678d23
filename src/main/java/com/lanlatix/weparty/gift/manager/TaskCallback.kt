/*
 * Adapts a download TaskListener to two optional callbacks. On completion it passes the fixed
 * successValue, and on error it passes the ServerError.
 */
package com.lanlatix.weparty.gift.manager

import com.lanlatix.frame.download.task.Task
import app.download.listener.TaskListener
import platform.ServerError

class TaskCallback(
    val onSuccess: ((String) -> Unit)?,
    val successValue: String,
    val onFailure: ((ServerError) -> Unit)?
) : TaskListener {
    override fun onComplete(task: Task) {
        super.onComplete(task)
        // The value comes from the constructor, not from the finished task.
        onSuccess?.invoke(successValue)
    }

    override fun onError(task: Task, error: ServerError) {
        super.onError(task, error)
        onFailure?.invoke(error)
    }
}
