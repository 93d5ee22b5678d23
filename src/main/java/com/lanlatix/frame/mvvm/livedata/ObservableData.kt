package com.lanlatix.frame.mvvm.livedata

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * A LiveData that can be set from any thread: [emit] sets the value at once on the main thread
 * and posts it from other threads.
 */
open class ObservableData<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    /** Whether [emit] drops a value equal to the current one (events never are). */
    protected open val dropsRepeats: Boolean = true

    /**
     * Sets [value]; with [distinct] (and unless this is an event) a value set on the main thread
     * equal to the current one is dropped.
     */
    open fun emit(value: T, distinct: Boolean = true) {
        val onMain = Looper.myLooper() == Looper.getMainLooper()
        if (onMain && distinct && dropsRepeats && isInitialized && getValue() == value) return
        if (onMain) setValue(value) else postValue(value)
    }

    fun set(value: T) = emit(value)

    fun send(value: T) = emit(value)

    fun post(value: T) = postValue(value)
}
