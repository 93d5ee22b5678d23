package com.lanlatix.weparty.youtube

import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.config.getGlobalConfigManager
import com.lanlatix.weparty.module.youtube.YoutubeModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.TestBackend

/**
 * The youtube service, found by the module by its class name, answers a video room's play state
 * from the backend's video room config: closed (1), a level under its version (2), else playable (0).
 */
@RunWith(RobolectricTestRunner::class)
class YoutubeServiceImplTest {

    private val type = GlobalConfigType.GLOBAL_VIDEO_ROOM_ENTRANCE_LEVEL_LIMIT

    @Test
    fun thePlayStateFollowsTheVideoRoomConfig() {
        TestBackend.signIn(TestBackend.backend.state.login("youtube-config-user-${System.nanoTime()}"))
        assertTrue(YoutubeModule.isInstalled())
        val configs = TestBackend.backend.http.operation.globalConfigs
        try {
            configs[type.value] = listOf("""{"enabled":false,"version":20}""")
            TestBackend.await(getGlobalConfigManager().observeConfigList(true, type))
            assertEquals(1, YoutubeModule.getPlayState(30))

            configs[type.value] = listOf("""{"enabled":true,"version":20}""")
            TestBackend.await(getGlobalConfigManager().observeConfigList(true, type))
            assertEquals(20, YoutubeModule.getVersion())
            assertEquals(2, YoutubeModule.getPlayState(19))
            assertEquals(0, YoutubeModule.getPlayState(20))
        } finally {
            configs.remove(type.value)
        }
    }
}
