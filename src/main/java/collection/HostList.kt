package collection

import java.util.concurrent.CopyOnWriteArrayList

/** A list that may be read while another thread changes it; [getAll] hands out a copy. */
class HostList<T> {
    @Volatile
    private var items = CopyOnWriteArrayList<T>()

    @Synchronized
    fun add(index: Int, item: T) {
        items.add(index, item)
    }

    @Synchronized
    fun remove(item: T) {
        items.remove(item)
    }

    fun getAll(): List<T> = items.toList()

    @Synchronized
    fun setAll(list: List<T>) {
        items = CopyOnWriteArrayList(list)
    }

    fun isEmpty(): Boolean = items.isEmpty()

    @Synchronized
    fun clear() {
        items.clear()
    }
}
