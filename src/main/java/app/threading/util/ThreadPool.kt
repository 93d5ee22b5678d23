/*
 * Runs tasks on a cached pool, which makes threads on demand and reuses idle ones.
 */
package app.threading.util

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory

/**
 * 低优先级线程池
 */
object ThreadPool {

    val threadFactory = ThreadFactory {
        return@ThreadFactory newLowPriorityThread(it)
    }

    val executor: ExecutorService = Executors.newCachedThreadPool(threadFactory)

    fun newLowPriorityThread(runnable: Runnable): Thread {
        return Thread(runnable).apply {
            // Every pool thread gets the lowest priority.
            priority = Thread.MIN_PRIORITY
        }
    }

    fun execute(task: Runnable) {
        executor.execute(task)
    }

}
