package observer

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The listeners of one kind of event; each is held once, and a listener may add or remove
 * listeners while they are being notified.
 */
class HostList<T> : Iterable<T> {
    private val items = CopyOnWriteArrayList<T>()

    val size: Int get() = items.size

    fun add(item: T) {
        items.addIfAbsent(item)
    }

    fun remove(item: T) {
        items.remove(item)
    }

    fun isEmpty(): Boolean = items.isEmpty()

    /** Notifies each listener in the order they were added. */
    fun dispatch(action: (T) -> Unit) {
        items.forEach(action)
    }

    /** Offers the event to each listener in turn until one handles it; says whether one did. */
    fun handle(action: (T) -> Boolean): Boolean {
        return items.any(action)
    }

    override fun iterator(): Iterator<T> = items.iterator()
}
