package hostlist

import java.util.concurrent.CopyOnWriteArrayList

/** A list of server hosts that may be read while it changes. */
class HostList<T> {
    @Volatile
    private var hosts = CopyOnWriteArrayList<T>()

    fun getHosts(): List<T> = hosts.toList()

    fun setHosts(list: List<T>) {
        hosts = CopyOnWriteArrayList(list)
    }

    fun remove(host: T) {
        hosts.remove(host)
    }

    fun isEmpty(): Boolean = hosts.isEmpty()

    fun clear() {
        hosts.clear()
    }

    override fun toString(): String = hosts.toString()
}
