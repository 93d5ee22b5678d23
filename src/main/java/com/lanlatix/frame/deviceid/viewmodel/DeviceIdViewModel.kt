/*
 * Copies the device identifier to the clipboard inside viewModelScope and reports the outcome
 * through a Boolean LiveData.
 */
package com.lanlatix.frame.deviceid.viewmodel

import androidx.lifecycle.LiveData
import com.lanlatix.frame.deviceid.IDeviceIdService
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.frame.util.ClipboardUtil
import kotlinx.coroutines.launch

class DeviceIdViewModel : BaseViewModel() {
    /**获取设备唯一标识并复制到剪切板*/
    fun copyDeviceIdToClipBoard(service: IDeviceIdService): LiveData<Boolean> {
        val liveData = ObservableLiveData<Boolean>()
        viewModelScope.launch {
            val id = service.getCachedDeviceIdOrEmpty()

            // The cached identifier is preferred, and only when it is empty is the service asked
            // for a new one, which may suspend.
            val newId = when {
                id.isNotEmpty() -> id
                else -> service.getNewDeviceIdErrorEmpty()
            }

            // An empty identifier reports false without touching the clipboard.
            if (newId.isEmpty()) {
                postLiveData(liveData, false)
            } else {
                postLiveData(liveData, ClipboardUtil.copy(newId, newId))
            }
        }
        return liveData
    }
}
