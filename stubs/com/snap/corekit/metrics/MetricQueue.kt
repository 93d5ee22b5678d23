// Stand-in for the Snap kit's metric queue (see ../CoreKit.kt): it keeps what is pushed.
package com.snap.corekit.metrics

class MetricQueue<T> {
    val events = mutableListOf<T>()
    fun push(event: T) {
        events.add(event)
    }
}
