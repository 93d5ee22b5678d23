package com.lanlatix.weparty.deviceidservice

import com.lanlatix.frame.deviceid.DeviceIdRepository
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.weparty.App
import platform.ApiResult
import java.util.UUID

/**
 * The app's side of the device id: the advertising id as the stable id, and the id chosen from
 * the ids collected on the device (the backend has no device-id call).
 */
class DeviceIdServiceConfig : DeviceIdRepository {
    override suspend fun loadDeviceId(): String = App.instance.googleService.obtainGaId()

    /** The first of the collected ids that is set, else a new random one. */
    override suspend fun report(
        deviceId: String,
        androidId: String,
        oaid: String,
        imei: String,
        gaid: String,
        imei1: String,
        imei2: String,
    ): ApiResult<String> {
        val id = listOf(deviceId, androidId, oaid).firstOrNull { it.isNotEmpty() } ?: UUID.randomUUID().toString()
        return ApiResult.Success(id)
    }

    override fun clear() {
        AppLogger.logInfoText("tag_dev_id", "device id changed")
    }
}
