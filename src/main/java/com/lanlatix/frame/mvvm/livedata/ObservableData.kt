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

    open fun emit(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
    }

    fun set(value: T) = emit(value)

    fun post(value: T) = postValue(value)
}
