// Stand-in for Play Core's Task (not served): a result that is already there when it is asked for.
package com.google.android.play.core.tasks

class Task<T> internal constructor(private val result: T) {
    fun addOnSuccessListener(listener: (T) -> Unit): Task<T> {
        listener(result)
        return this
    }
}
