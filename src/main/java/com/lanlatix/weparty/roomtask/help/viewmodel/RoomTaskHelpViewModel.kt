/*
 * loadData fetches the gift record and feeds two outputs: the record itself, only when the call
 * succeeds with data, and the enabled flag, set every time.
 */
package com.lanlatix.weparty.roomtask.help.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.roomtask.data.RoomGiftRecordRes
import com.lanlatix.weparty.roomtask.api.RoomTaskApi
import kotlinx.coroutines.launch
import platform.ApiResult

/** The room task help page: whether the user has a gift record tab (a room owner's), and the record. */
class RoomTaskHelpViewModel : BaseViewModel() {
    /**
     * Created on first use, from the app's network service.
     */
    private val api by lazy { App.instance.networkService.getService(RoomTaskApi::class.java) }

    val giftRecordEnabledLiveData = MutableLiveData<Boolean>()
    private val giftRecord = MutableLiveData<RoomGiftRecordRes>()

    fun giftRecordLiveData(): LiveData<RoomGiftRecordRes> = giftRecord

    fun loadData() {
        viewModelScope.launch {
            val result = api.getGiftRecord()
            val res = (result as? ApiResult.Success)?.value?.data
            // A failed load keeps the last record in place.
            if (res != null) giftRecord.value = res
            // Any failure or missing data sets false.
            giftRecordEnabledLiveData.value = res?.enable == true
        }
    }
}
