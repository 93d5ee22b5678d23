package com.lanlatix.frame.util

object ListUtil {
    /**
     * The index of the least element of the ascending [list] that is at least [value]; -1 when
     * every element is smaller.
     */
    fun <T : Comparable<T>> ceilingIndex(list: List<T>, value: T): Int {
        val index = list.binarySearch(value)
        if (index >= 0) return index
        val insertion = -(index + 1)
        return if (insertion < list.size) insertion else -1
    }
}
