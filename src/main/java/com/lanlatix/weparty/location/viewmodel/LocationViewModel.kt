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
import platform.Result2

/**
 * Reports the device's last known location to the server. Without the location permission the
 * result is LocationCancelError; with no provider on, LocationUnAvailableError; with no fix yet,
 * LocationNullError.
 */
class LocationViewModel : BaseViewModel() {

    private val locationApi by lazy { App.instance.networkService.getService(LocationApi::class.java) }

    fun reportResult(): LiveData<Result2<Any?>> {
        val ret = ObservableLiveData<Result2<Any?>>()
        viewModelScope.launch {
            val location = when (val located = lastLocation()) {
                is Result2.Success -> located.value
                is Result2.Failure -> return@launch ret.setValueSafe(located)
            }
            val body = mapOf("latitude" to location.latitude, "longitude" to location.longitude)
            ret.setValueSafe(
                when (val result = locationApi.reportLocation(body)) {
                    is Result2.Success -> Result2.Success(result.value.data)
                    is Result2.Failure -> result
                }
            )
        }
        return ret
    }

    private fun lastLocation(): Result2<Location> {
        val context = App.instance
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return Result2.Failure(LocationCancelError())
        }
        val manager = context.getSystemService(LocationManager::class.java) ?: return Result2.Failure(LocationNoInitError())
        val providers = manager.getProviders(true)
        if (providers.isEmpty()) return Result2.Failure(LocationUnAvailableError())
        val location = providers.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
            ?: return Result2.Failure(LocationNullError())
        return Result2.Success(location)
    }
}
