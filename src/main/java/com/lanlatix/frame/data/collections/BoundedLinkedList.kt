package com.lanlatix.frame.data.collections

import java.util.LinkedList

/** A queue that keeps at most [capacity] items: adding to a full one drops the oldest. */
class BoundedLinkedList<T>(private val capacity: Int) : LinkedList<T>() {
    override fun add(element: T): Boolean {
        while (size >= capacity) removeFirst()
        return super.add(element)
    }
}
