/*
 * Wraps the region HTTP service for OfficialChangeRegionActivity: each call starts a request in
 * viewModelScope and returns a new ObservableLiveData that gets that one result. The loads turn
 * failures into null or an empty list, while setRegion passes failures through so the screen can
 * report them.
 */
package com.lanlatix.weparty.setting.region.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.setting.SettingServiceImpl
import kotlinx.coroutines.launch
import platform.ApiResult
import setting.model.ChangeRegionReq

/**
 * The room-list region of an official or super admin: the current one, the choices and setting it.
 */
class OfficialChangeRegionViewModel : BaseViewModel() {

    private val service = SettingServiceImpl()

    fun loadCurrentRegion(): LiveData<String?> {
        val ret = ObservableLiveData<String?>()
        viewModelScope.launch {
            val result = service.regionHttpService.getRoomListRegion()
            // Null when the request fails or the response carries no data or region.
            ret.setValueSafe((result as? ApiResult.Success)?.value?.data?.region)
        }
        return ret
    }

    fun loadRegions(): LiveData<List<String>> {
        val ret = ObservableLiveData<List<String>>()
        viewModelScope.launch {
            val result = service.regionHttpService.getRegionList()
            // A failure and missing data both become an empty list, so the screen then shows no
            // rows.
            ret.setValueSafe((result as? ApiResult.Success)?.value?.data.orEmpty())
        }
        return ret
    }

    fun setRegion(region: String): LiveData<ApiResult<Boolean?>> {
        val ret = ObservableLiveData<ApiResult<Boolean?>>()
        viewModelScope.launch {
            ret.setValueSafe(
                when (val result = service.regionHttpService.setRoomListRegion(ChangeRegionReq(region))) {
                    is ApiResult.Success -> ApiResult.Success(result.value.data)
                    is ApiResult.Failure -> result
                }
            )
        }
        return ret
    }
}
