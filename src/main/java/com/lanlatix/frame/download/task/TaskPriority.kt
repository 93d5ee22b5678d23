/*
 * Defines three download levels and turns a level into a numeric ordering key.
 */
package com.lanlatix.frame.download.task

enum class TaskPriority (val priority: Long) {
    HIGH(9),
    NORMAL(8),
    LOW(7);

    companion object {
        internal fun orderKey(priority: TaskPriority): Long {
            // Level times 10,000,000 plus a decremented shared counter: NORMAL with counter result
            // -3 gives 79999997, so later tasks of one level get smaller keys.
            return priority.priority * Math.pow(10.0, 7.0).toFloat().toLong() + OrderSequence.counter.decrementAndGet()
        }
    }

}
