package com.lanlatix.frame.deviceid

import platform.Result2

interface DeviceIdRepository {
    suspend fun loadDeviceId(): String
    /**
     * Reports every collected identifier together with deviceId, returning a Result2.
     */
    suspend fun report(
        deviceId: String,
        androidId: String,
        oaid: String,
        imei: String,
        gaid: String,
        imei1: String,
        imei2: String,
    ): Result2<String>

    fun clear()
}
