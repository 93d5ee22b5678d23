package com.lanlatix.frame.storage.cache

/**
 * An in-memory cache of at most [maxSize] entries, dropping the least recently used one when full;
 * an entry older than [timeoutMs] reads as absent and is dropped.
 */
class TimeoutLruCache<K, V>(private val maxSize: Int = 100, private val timeoutMs: Long = 5 * 60 * 1000L) {

    private class Entry<V>(val value: V, val time: Long)

    private val map = object : LinkedHashMap<K, Entry<V>>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, Entry<V>>?) = size > maxSize
    }

    @Synchronized
    fun get(key: K): V? {
        val entry = map[key] ?: return null
        if (System.currentTimeMillis() - entry.time > timeoutMs) {
            map.remove(key)
            return null
        }
        return entry.value
    }

    @Synchronized
    fun put(key: K, value: V) {
        map[key] = Entry(value, System.currentTimeMillis())
    }

    @Synchronized
    fun clear() = map.clear()
}
