/*
 * Checks that CoroutineTaskExecutorImpl's serial executor passes background tasks to the wrapped
 * Executor one at a time. With two tasks submitted, only one reaches the executor. Draining the
 * queue then runs both in submission order and leaves nothing pending.
 */
package androidx.work.impl.utils.taskexecutor

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class TaskExecutorTest {

    @Test
    fun backgroundTasksRunOneAtATimeInOrder() {
        val queued = ArrayDeque<Runnable>()
        // The wrapped Executor only queues each task, so the test decides when a handed-off task
        // runs.
        val executor = CoroutineTaskExecutorImpl(Executor { queued.add(it) })
        val ran = mutableListOf<Int>()
        executor.executeOnTaskThread { ran.add(1) }
        executor.executeOnTaskThread { ran.add(2) }
        // the second task waits until the first has run
        assertEquals(1, queued.size)
        assertTrue(executor.getSerialTaskExecutor().hasPendingTasks())
        // Running a task lets the serial executor hand over the next one, so the queue refills
        // until both tasks have run.
        while (queued.isNotEmpty()) queued.removeFirst().run()
        assertEquals(listOf(1, 2), ran)
        assertFalse(executor.getSerialTaskExecutor().hasPendingTasks())
    }
}
