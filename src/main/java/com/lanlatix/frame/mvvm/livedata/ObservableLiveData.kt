package com.lanlatix.frame.mvvm.livedata

/**
 * The LiveData that view models hand out for a request's result.
 */
open class ObservableLiveData<T> : ObservableData<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    fun setValueSafe(value: T) = emit(value)

    fun postResult(value: T) = postValue(value)
}
