package com.lanlatix.frame.download.manager

import com.lanlatix.frame.download.task.DownloadResType
import com.lanlatix.frame.download.task.ResType
import com.lanlatix.frame.download.task.TaskPriority
import platform.Result2

interface DownloadRepository {
    /**
     * Resolves to the local save path; isForce downloads again even when the file already exists.
     */
    suspend fun downloadResource(dir: String, url: String, priority: TaskPriority = TaskPriority.NORMAL, resType: ResType = DownloadResType(), isForce: Boolean = false): Result2<String>

    fun getCachedPath(dir: String, url: String): String?
}
