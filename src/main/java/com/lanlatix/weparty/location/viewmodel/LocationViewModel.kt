/*
 * Reports the device's location to the server. reportResult returns its LiveData at once and, in
 * viewModelScope, reads the newest last-known fix through lastLocation, emitting that failure and
 * stopping if there is none. Otherwise it posts latitude and longitude to LocationApi and emits
 * the response's data or the request's failure. Only cached fixes are read; nothing asks the
 * system for a fresh one.
 */
package com.lanlatix.weparty.location.viewmodel

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.lanlatix.frame.locale.location.constant.LocationCancelError
import com.lanlatix.frame.locale.location.constant.LocationNoInitError
import com.lanlatix.frame.locale.location.constant.LocationNullError
import com.lanlatix.frame.locale.location.constant.LocationUnAvailableError
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.App
import com.lanlatix.weparty.location.api.LocationApi
import kotlinx.coroutines.launch
import platform.ApiResult

/**
 * Reports the device's last known location to the server. Without the location permission the
 * result is LocationCancelError; with no provider on, LocationUnAvailableError; with no fix yet,
 * LocationNullError.
 */
class LocationViewModel : BaseViewModel() {

    /**
     * Built on first use, so the network service is only asked for the API when a report runs.
     */
    private val locationApi by lazy { App.instance.networkService.getService(LocationApi::class.java) }

    fun reportResult(): LiveData<ApiResult<Any?>> {
        val ret = ObservableLiveData<ApiResult<Any?>>()
        viewModelScope.launch {
            // A failed lookup is emitted as it is, and return@launch ends the coroutine before any
            // request is sent.
            val location = when (val located = lastLocation()) {
                is ApiResult.Success -> located.value
                is ApiResult.Failure -> return@launch ret.setValueSafe(located)
            }
            val body = mapOf("latitude" to location.latitude, "longitude" to location.longitude)
            ret.setValueSafe(
                when (val result = locationApi.reportLocation(body)) {
                    is ApiResult.Success -> ApiResult.Success(result.value.data)
                    is ApiResult.Failure -> result
                }
            )
        }
        return ret
    }

    private fun lastLocation(): ApiResult<Location> {
        val context = App.instance
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return ApiResult.Failure(LocationCancelError())
        }
        // A null LocationManager is reported as LocationNoInitError.
        val manager = context.getSystemService(LocationManager::class.java) ?: return ApiResult.Failure(LocationNoInitError())
        val providers = manager.getProviders(true)
        // getProviders(true) lists only enabled providers, so with every provider off the lookup
        // ends here.
        if (providers.isEmpty()) return ApiResult.Failure(LocationUnAvailableError())
        // Providers without a cached fix are dropped, and the newest fix by time wins. For
        // example, a gps fix at time 1000 and a network fix at 2000 yield the network one.
        val location = providers.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
            ?: return ApiResult.Failure(LocationNullError())
        return ApiResult.Success(location)
    }
}
