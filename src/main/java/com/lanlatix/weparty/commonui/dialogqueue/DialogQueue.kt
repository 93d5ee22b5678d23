/*
 * Queues dialogs for one lifecycle owner and shows them one at a time, highest priority first.
 * offer wraps each request in a Task, drops it when the same tag is already queued or showing, and
 * then calls tryPoll. tryPoll shows the next task only when no dialog is current and the owner is
 * resumed, and it passes this queue to the dialog as its callback. When pollDialog is called, the
 * current slot is cleared and the next task is tried. onResume retries tasks that waited while the
 * owner was not resumed.
 */
package com.lanlatix.weparty.commonui.dialogqueue

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.frame.frame.BaseListener
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.dialogqueue.data.Priority
import com.lanlatix.weparty.commonui.game.GameDialog
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.module.couple.dialog.CpCommonDialog
import java.util.PriorityQueue
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DialogQueue(val l: LifecycleOwner) : BaseFrame<BaseListener>(), DialogCallback {

    class Task(
        val tag: String,
        val priority: Int,
        val fragmentManager: FragmentManager,
        val dialogBuilder: Any?
    ){
        /**
         * Two tasks are equal when their tags match, whatever their priority or builder, so offer
         * treats a second request with a queued tag as a duplicate.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Task

            if (tag != other.tag) return false

            return true
        }

        /**
         * Hashes the tag alone, which keeps hashCode consistent with equals.
         */
        override fun hashCode(): Int {
            return tag.hashCode()
        }
    }

    /**
     * While this is non-null, no other task is shown; only pollDialog or onDestroy clears it.
     */
    private var currentDialog: Any? = null
    private var currentTag: String? = null


    // Higher priority first.
    private val taskQueue = PriorityQueue<Task>(20) { task1, task2 ->
        task2.priority - task1.priority
    }

    init {
        // The managers enqueue from background threads, and a lifecycle takes observers on the
        // main thread only.
        launch(Dispatcher.main()) { l.lifecycle.addObserver(object : DefaultLifecycleObserver {
            // tryPoll leaves tasks queued while the owner is below RESUMED, so each resume checks
            // the queue again.
            override fun onResume(owner: LifecycleOwner) {
                launch {
                    tryPoll()
                }
            }

            // Frees the slot held by the destroyed owner's dialog; queued tasks stay and are tried
            // on the next tryPoll.
            override fun onDestroy(owner: LifecycleOwner) {
                currentDialog = null
                currentTag = null
            }
        }) }
    }

    private suspend fun tryPoll() {
        coroutineScope {
            launch {
                // At most one dialog is shown at a time: a current dialog or a state below RESUMED
                // leaves every task in the queue.
                if (currentDialog == null && l.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    // An empty queue ends the attempt; otherwise the highest-priority task is
                    // removed before it is shown.
                    val nextTask = taskQueue.poll() ?: return@launch
                    currentDialog = nextTask.dialogBuilder
                    currentTag = nextTask.tag
                    // Each known type gets this queue as its callback so that it can call
                    // pollDialog; only some show calls also take the task tag.
                    when (val activeDialog = currentDialog) {
                        is BaseDialogFragment -> {
                            withContext(Dispatcher.dispatcher()) {
                                val fragment = activeDialog as BaseDialogFragment
                                fragment.setDialogCallback(this@DialogQueue)
                                fragment.show(nextTask.fragmentManager, nextTask.tag)
                            }
                        }
                        is GameDialog.GameDialogBuilder -> {
                            withContext(Dispatcher.dispatcher()) {
                                activeDialog.setDialogCallback(this@DialogQueue)
                                activeDialog.show(nextTask.fragmentManager, nextTask.tag)
                            }
                        }
                        is CpCommonDialog.CpCommonDialogBuilder -> {
                            withContext(Dispatcher.dispatcher()) {
                                activeDialog.setDialogCallback(this@DialogQueue)
                                activeDialog.show(nextTask.fragmentManager)
                            }
                        }
                        is CommonDialog.CommonDialogBuilder -> {
                            withContext(Dispatcher.dispatcher()) {
                                activeDialog.setDialogCallback(this@DialogQueue)
                                activeDialog.show(nextTask.fragmentManager)
                            }
                        }
                        is CommonDialog -> {
                            withContext(Dispatcher.dispatcher()) {
                                activeDialog.setDialogCallback(this@DialogQueue)
                                activeDialog.show(nextTask.fragmentManager)
                            }
                        }
                        is BaseDialogFragment -> {
                            withContext(Dispatcher.dispatcher()) {
                                activeDialog.setDialogCallback(this@DialogQueue)
                                activeDialog.show(nextTask.fragmentManager, nextTask.tag)
                            }
                        }
                        else -> {
                            // A builder of no known type is never shown; its slot is released and
                            // the next task is tried.
                            pollDialog()
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs through DialogCallback from the shown dialog, freeing the slot and showing the next
     * task.
     */
    override fun pollDialog() {
        launch {
            currentDialog = null
            currentTag = null
            tryPoll()
        }
    }

    /**
     * Larger priority values show first: with 10 and 1 queued, the comparator gives 1 - 10 = -9,
     * so the task with 10 is polled first.
     */
    fun offer(tag: String, priority: Priority, fragmentManager: FragmentManager, dialogBuilder: Any?) {
        launch {
            val offerTask = Task(tag, priority.priority, fragmentManager, dialogBuilder)
            // Uses Task.equals, so an already queued task with this tag keeps its old priority and
            // builder.
            if (offerTask in taskQueue) return@launch
            // A tag that is showing now is dropped, not queued to run after it.
            if (tag == currentTag) return@launch
            taskQueue.offer(offerTask)
            tryPoll()
        }
    }
}
