package com.lanlatix.frame.frame

import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.CoroutineContext

/** A service that listeners of type [L] can register with. */
interface IBaseFrame<L : BaseListener> {
    fun addListener(listener: L)
    fun removeListener(listener: L)
}

/**
 * Keeps the registered listeners (each once, in the order added) and notifies them; a listener may
 * remove itself while being notified. Its coroutines run one at a time on one background thread,
 * so the state they keep needs no lock.
 */
abstract class BaseFrame<L : BaseListener> : IBaseFrame<L>, CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatcher.serialExecutor()

    protected val listeners = CopyOnWriteArrayList<L>()

    override fun addListener(listener: L) {
        listeners.addIfAbsent(listener)
    }

    override fun removeListener(listener: L) {
        listeners.remove(listener)
    }

    fun notifyListeners(action: (L) -> Unit) {
        listeners.forEach(action)
    }

    /** [notifyListeners] under the name the game managers call it by. */
    fun dispatch(action: (L) -> Unit) = notifyListeners(action)

    /** [notifyListeners] under the name the domino manager calls it by (its listeners are views). */
    fun notifyView(action: (L) -> Unit) = notifyListeners(action)

    private val mainHandler by lazy { android.os.Handler(android.os.Looper.getMainLooper()) }

    /** Runs [task] on each listener on the main thread. */
    fun addFrameTask(task: L.() -> Unit) {
        mainHandler.post { listeners.forEach { it.task() } }
    }

    /** Runs [task] on the main thread after [delayMillis], unless [removeTask] takes it back first. */
    fun postDelayTask(task: Runnable, delayMillis: Long) {
        mainHandler.postDelayed(task, delayMillis)
    }

    fun removeTask(task: Runnable) {
        mainHandler.removeCallbacks(task)
    }
}
