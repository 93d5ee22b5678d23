/*
 * Declares a suspending fetch of a URL into a directory and a lookup of an already saved copy;
 * defaults are NORMAL priority, a downloading type and no forced refetch.
 */
package com.lanlatix.frame.download.manager

import com.lanlatix.frame.download.task.DownloadResType
import com.lanlatix.frame.download.task.ResType
import com.lanlatix.frame.download.task.TaskPriority
import platform.ApiResult

interface DownloadRepository {
    suspend fun downloadResource(dir: String, url: String, priority: TaskPriority = TaskPriority.NORMAL, resType: ResType = DownloadResType(), isForce: Boolean = false): ApiResult<String>

    fun getCachedPath(dir: String, url: String): String?
}
