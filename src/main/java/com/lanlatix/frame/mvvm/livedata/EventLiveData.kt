package com.lanlatix.frame.mvvm.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * A LiveData for events: an observer gets only the values set after it started observing, never
 * one that was set before (no replay to late observers, e.g. after a configuration change).
 */
open class EventLiveData<T> : ObservableData<T>() {
    private var version = 0

    override val dropsRepeats: Boolean = false

    override fun setValue(value: T) {
        version++
        super.setValue(value)
    }

    private inner class EventObserver(val origin: Observer<in T>) : Observer<T> {
        private val startVersion = version
        override fun onChanged(value: T) {
            if (version > startVersion) origin.onChanged(value)
        }
    }

    private val wrappers = HashMap<Observer<in T>, EventObserver>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, wrappers.getOrPut(observer) { EventObserver(observer) })
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(wrappers.getOrPut(observer) { EventObserver(observer) })
    }

    override fun removeObserver(observer: Observer<in T>) {
        // LiveData itself removes the wrapper when the owner is destroyed
        val wrapper: Observer<in T> = wrappers.remove(observer) ?: observer
        wrappers.entries.removeAll { it.value === wrapper }
        super.removeObserver(wrapper)
    }
}
