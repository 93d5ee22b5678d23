package app.download.listener

import com.lanlatix.frame.download.task.Task
import platform.ServerError

/**
 * desc   : 下载任务监听
 */
interface TaskListener {

    /**
     * 下载开始时调用
     */
    fun onStart(task: Task) {}

    /**
     * 下载进度时调用
     * @param currentProgress 当前进度
     * @param downloadedLength 已经下载的长度
     * @param totalLength 总长度
     */
    fun onProgress(task: Task, currentProgress: Int?, downloadedLength: Long, totalLength: Long) {}

    /**
     * 下载出错时调用
     */
    fun onError(task: Task, error: ServerError) {}

    /**
     * 下载完成时调用
     */
    fun onComplete(task: Task) {}
}
