package com.lanlatix.frame.deviceid

import platform.ApiResult

interface DeviceIdRepository {
    suspend fun loadDeviceId(): String
    /**
     * Reports every collected identifier together with deviceId, returning a ApiResult.
     */
    suspend fun report(
        deviceId: String,
        androidId: String,
        oaid: String,
        imei: String,
        gaid: String,
        imei1: String,
        imei2: String,
    ): ApiResult<String>

    fun clear()
}
