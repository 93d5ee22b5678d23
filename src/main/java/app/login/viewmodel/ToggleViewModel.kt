/*
 * View model with two boolean flags that both start false; each enable method switches one flag
 * on.
 */
package app.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel

class ToggleViewModel: BaseViewModel() {
    /**
     * Exposed as read-only LiveData while backed by MutableLiveData.
     */
    val primaryFlag: LiveData<Boolean> = MutableLiveData<Boolean>(false)
    val secondaryFlag: LiveData<Boolean> = MutableLiveData<Boolean>(false)

    fun enablePrimary() {
        primaryFlag.setFlag(true)
    }

    fun enableSecondary() {
        secondaryFlag.setFlag(true)
    }
}
