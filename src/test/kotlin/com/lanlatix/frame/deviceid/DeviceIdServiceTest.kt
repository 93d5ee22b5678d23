package com.lanlatix.frame.deviceid

import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.App
import device.DevIdStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import platform.ApiResult

@RunWith(RobolectricTestRunner::class)
class DeviceIdServiceTest {
    private val reportedOldIds = mutableListOf<String>()

    private val repository = object : DeviceIdRepository {
        override suspend fun loadDeviceId() = "gaid-1"
        override suspend fun report(
            deviceId: String, androidId: String, oaid: String, imei: String,
            gaid: String, imei1: String, imei2: String,
        ): ApiResult<String> {
            reportedOldIds += androidId
            return ApiResult.Success("server-id")
        }
        override fun clear() {}
    }

    @Test
    fun theIdTheServerGivesIsCachedAndKeptForTheNextStart() = runBlocking {
        AppUtil.setApp(RuntimeEnvironment.getApplication())
        // App's start gets and caches an id of its own: let it finish, then start with none.
        App.instance.deviceIdService.getNewDeviceIdErrorEmpty()
        DevIdStore.saveDevIdNew("")

        assertEquals("server-id", DeviceIdService(repository).getNewDeviceIdErrorEmpty())
        // The advertising id stands as the old id that the update sends.
        assertEquals(listOf("gaid-1"), reportedOldIds)
        assertEquals("server-id", DeviceIdService(repository).getCachedDeviceId())
    }
}
