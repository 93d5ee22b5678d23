package com.lanlatix.weparty.level.manager

import android.os.Looper
import androidx.activity.ComponentActivity
import com.lanlatix.frame.network.ConnectStateListener
import com.lanlatix.frame.network.ISocket
import com.lanlatix.weparty.App
import com.lanlatix.weparty.account.login.manager.loginManager
import com.lanlatix.weparty.debug.DebugPrefs
import com.lanlatix.weparty.module.level.LevelModule
import org.junit.After
import platform.Result2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

/** The level jobs: entering and sharing a room each earn the day's experience, and the level view model shows the level they reached. */
@RunWith(RobolectricTestRunner::class)
class LevelUpgradeTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.shutdown()
    }

    @Test
    fun enteringAndSharingARoomEarnALevel() {
        DebugPrefs.httpUrl = backend.httpUrl
        DebugPrefs.socketUrl = backend.socketUrl
        val user = backend.state.login("level-user")
        loginManager().setUserId(user.uid)
        loginManager().setToken(user.token)
        loginManager().setLoggedIn(true)
        var connected = false
        App.instance.networkService.addConnectStateListener(object : ConnectStateListener {
            override fun onConnectStateChanged(connectState: ISocket.ConnectState, reason: ISocket.ConnectStateReason) {
                connected = connected || connectState == ISocket.ConnectState.CONNECTED
            }
        })
        App.instance.networkService.onReconnect()
        waitFor { connected }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val viewModel = LevelModule.createLevelViewModel(activity)!!

        LevelModule.startLevelTimer()
        waitFor { backend.http.levels.experience[user.uid] == 50L }
        LevelModule.releaseLevel()
        waitFor { backend.http.levels.experience[user.uid] == 100L }

        viewModel.getUserLevelInfo(user.uid)
        waitFor { viewModel.levelInfoList.value != null }
        val info = viewModel.levelInfoList.value as Result2.Success
        assertEquals(2, info.value.data?.level)
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
