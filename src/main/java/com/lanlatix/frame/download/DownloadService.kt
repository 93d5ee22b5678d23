/*
 * Each submit sets the task to WAIT, queues it and schedules one IO-pool run. That run takes
 * whichever waiting task has the highest priority at that moment. run streams the response into
 * savePath plus .download, reports progress after each read, then replaces the target. Any
 * exception deletes the partial file and marks the task ERROR. Counters of finished downloads,
 * failed downloads and bytes build up between flushStats calls.
 */
package com.lanlatix.frame.download

import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.download.task.Task
import com.lanlatix.frame.download.task.TaskStatus
import com.lanlatix.frame.log.AppLogger
import okhttp3.Request
import platform.ServerError
import provider.EnvProvider
import java.io.File
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * Downloads each task's url to its save path over the app's HTTP client, on the IO pool; of the
 * waiting tasks the one with the highest priority key starts first. A file is written under a
 * temporary name and renamed once it is complete.
 */
class DownloadService(private val env: EnvProvider) {
    /**
     * The comparator puts the highest priority at the head of the queue; 16 is only the starting
     * capacity.
     */
    private val waiting = PriorityBlockingQueue<Task>(16, compareByDescending<Task> { it.priority })
    private val finishedCount = AtomicInteger()
    private val failedCount = AtomicInteger()
    private val finishedBytes = AtomicLong()

    fun submit(task: Task) {
        task.status = TaskStatus.WAIT
        waiting.add(task)
        // Each submit adds one task and schedules one poll, so every queued task gets exactly one
        // run, though not always the run scheduled by its own submit.
        Dispatcher.ioExecutor().execute { waiting.poll()?.let { run(it) } }
    }

    fun addTask(task: Task) = submit(task)

    fun enqueue(task: Task) = submit(task)

    fun download(task: Task) = submit(task)

    private fun run(task: Task) {
        task.status = TaskStatus.START
        task.notifyStart()
        val target = File(task.savePath)
        val temp = File(task.savePath + ".download")
        try {
            env.getHttpClient().newCall(Request.Builder().url(task.path).get().build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) {
                    // A non-2xx response or a missing body becomes a DownloadException that
                    // carries the HTTP code into the error report.
                    throw DownloadException("http ${response.code}", response.code)
                }
                val total = body.contentLength()
                target.parentFile?.mkdirs()
                var done = 0L
                body.byteStream().use { input ->
                    temp.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            done += n
                            // When the length is unknown, contentLength is -1, so the percentage
                            // is null and only the byte counts are reported. For example, 4096 of
                            // 16384 bytes gives 25.
                            task.notifyProgress(if (total > 0) (done * 100 / total).toInt() else null, done, total)
                        }
                    }
                }
                // The old file is deleted first, because renameTo can fail when the target already
                // exists.
                target.delete()
                if (!temp.renameTo(target)) throw DownloadException("rename failed: ${task.savePath}")
                task.status = TaskStatus.FINISH
                finishedCount.incrementAndGet()
                finishedBytes.addAndGet(done)
                task.notifyFinished(done)
            }
        } catch (e: Exception) {
            // Only the temporary file is removed, so when the failure comes during the transfer an
            // existing target stays in place.
            temp.delete()
            task.status = TaskStatus.ERROR
            failedCount.incrementAndGet()
            // Only DownloadException carries a code; any other failure reports -1.
            task.notifyError(ServerError(e.message.orEmpty(), (e as? DownloadException)?.code ?: -1, cause = e))
        }
    }

    /** Empties the HTTP client's response cache. */
    fun clearCache() {
        env.getHttpClient().cache?.evictAll()
    }

    /** Writes the downloads since the last flush to the app log. */
    fun flushStats() {
        // getAndSet reads and zeroes each counter in one step, so the next flush counts only later
        // downloads. Nothing is logged when no download finished or failed.
        val finished = finishedCount.getAndSet(0)
        val failed = failedCount.getAndSet(0)
        val bytes = finishedBytes.getAndSet(0)
        if (finished + failed > 0) {
            AppLogger.logInfoText("tag_download", "finished:$finished, failed:$failed, bytes:$bytes")
        }
    }

    private class DownloadException(message: String, val code: Int = -1) : Exception(message)

    companion object {
        val instance: DownloadService get() = ResourceUtil.getService()
    }
}
