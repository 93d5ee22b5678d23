/*
 * Holds one download's URL, save path, ordering key, status and listeners, and passes each
 * lifecycle event to the registered listeners through HostList.dispatch.
 */
package com.lanlatix.frame.download.task

import app.download.listener.TaskListener
import observer.HostList
import platform.AppConfigs
import platform.ServerError

/**
 * priority holds a key from TaskPriority.orderKey, not an enum level.
 */
class Task constructor(val id: String, val path: String, val savePath: String, var priority: Long = TaskPriority.orderKey(TaskPriority.NORMAL), val resType: ResType = DownloadResType()) {
    /**
     * Starts as WAIT; none of the notify methods below change it.
     */
    var status = TaskStatus.WAIT
    val listeners = HostList<TaskListener>()

    fun notifyProgress(progress: Int?, currentSize: Long, totalSize: Long) {
        listeners.dispatch { it.onProgress(this@Task, progress, currentSize, totalSize) }
    }

    fun notifyStart(){
        if (AppConfigs.isDebug()) {
            StringBuilder().append("notifyStart, task:").append(this)
        }
        listeners.dispatch { it.onStart(this) }
    }

    fun notifyError(error: ServerError) {
        if (AppConfigs.isDebug()) {
            StringBuilder().append("notifyError, task:").append(this).append(", error:").append(error)
        }
        listeners.dispatch { it.onError(this, error) }
    }

    /**
     * The size appears only in the debug text; listeners receive onComplete without it.
     */
    fun notifyFinished(size: Long) {
        if (AppConfigs.isDebug()) {
            StringBuilder().append("notifyFinished, task:").append(this).append(", size:").append(size).append("Byte")
        }
        listeners.dispatch { it.onComplete(this) }
    }

    override fun toString() = "Task(id='$id', path='$path', savePath='$savePath', priority='$priority', status=$status, listeners:${listeners.size})"
}
