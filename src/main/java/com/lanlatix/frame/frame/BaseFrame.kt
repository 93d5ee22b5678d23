package com.lanlatix.frame.frame

import java.util.concurrent.CopyOnWriteArrayList

/** A service that listeners of type [L] can register with. */
interface IBaseFrame<L : BaseListener> {
    fun addListener(listener: L)
    fun removeListener(listener: L)
}

/**
 * Keeps the registered listeners (each once, in the order added) and notifies them; a listener may
 * remove itself while being notified.
 */
abstract class BaseFrame<L : BaseListener> : IBaseFrame<L> {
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
}
