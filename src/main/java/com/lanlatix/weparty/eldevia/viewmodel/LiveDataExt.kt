package com.lanlatix.weparty.eldevia.viewmodel

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** Sets [value] and tells the observers, from the main thread or any other. */
internal fun <T> MutableLiveData<T>.updateAndNotify(value: T?) {
    if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
}
