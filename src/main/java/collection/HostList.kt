package collection

import java.util.concurrent.CopyOnWriteArrayList

/** A list that may be read while another thread changes it; [getAll] hands out a copy. */
class HostList<T> {
    private val items = CopyOnWriteArrayList<T>()

    fun add(index: Int, item: T) {
        items.add(index, item)
    }

    fun remove(item: T) {
        items.remove(item)
    }

    fun getAll(): List<T> = items.toList()

    fun setAll(list: List<T>) {
        items.clear()
        items.addAll(list)
    }

    fun isEmpty(): Boolean = items.isEmpty()

    fun clear() {
        items.clear()
    }
}
