package app.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Sets a flag that a view model hands out as read-only LiveData. */
internal fun LiveData<Boolean>.setFlag(value: Boolean) {
    (this as MutableLiveData<Boolean>).value = value
}
