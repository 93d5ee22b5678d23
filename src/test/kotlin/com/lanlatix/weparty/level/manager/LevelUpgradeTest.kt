package com.lanlatix.weparty.level.manager

import android.os.Looper
import androidx.activity.ComponentActivity
import com.lanlatix.weparty.account.login.manager.loginManager
import com.lanlatix.weparty.module.level.LevelModule
import platform.ApiResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.TestBackend

/**
 * The level jobs: entering and sharing a room each earn the day's experience; the level-up that
 * they make is pushed to the level view model, which also fetches the level reached.
 */
@RunWith(RobolectricTestRunner::class)
class LevelUpgradeTest {

    private val backend get() = TestBackend.backend

    @Test
    fun enteringAndSharingARoomEarnALevelThatIsPushedAndShown() {
        TestBackend.pointAppAtIt()
        val user = backend.state.login("level-user-${System.nanoTime()}")
        loginManager().setToken(user.token)
        loginManager().setLoggedIn(true)
        TestBackend.reconnect()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val viewModel = LevelModule.createLevelViewModel(activity)!!
        // The push listener as levelManager makes it; made here, since the levelManager that an
        // earlier test made (e.g. RoomSettingDialogsTest's admin list) listens to that test's socket.
        LevelManager().addListener(viewModel)

        LevelModule.startLevelTimer()
        waitFor { backend.http.levels.experience[user.uid] == 50L }
        LevelModule.releaseLevel()
        waitFor { backend.http.levels.experience[user.uid] == 100L }

        // The server pushes the level-up; LevelManager hands it, with the user's profile, to the view model.
        waitFor { viewModel.levelUpgradeNotify.value != null }
        val notify = viewModel.levelUpgradeNotify.value!!
        assertEquals(listOf(user.uid, 1L, 2L), listOf(notify.uid, notify.preLevel.toLong(), notify.curLevel.toLong()))
        assertEquals(user.uid, notify.userInfo?.uid)

        viewModel.getUserLevelInfo(user.uid)
        waitFor { viewModel.levelInfoList.value != null }
        val info = viewModel.levelInfoList.value as ApiResult.Success
        assertEquals(2, info.value.data?.level)
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
