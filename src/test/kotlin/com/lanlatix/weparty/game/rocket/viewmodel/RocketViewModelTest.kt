package com.lanlatix.weparty.game.rocket.viewmodel

import android.os.Looper
import com.lanlatix.weparty.module.game.rocket.RocketLevel
import com.lanlatix.weparty.wallet.MoneyServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A room rocket's level and its progress within the level, as the rocket view model works them out. */
@RunWith(RobolectricTestRunner::class)
class RocketViewModelTest {

    @Test
    fun giftsSentInARoomFillItsRocket() {
        val owner = MoneyServer.signIn("rocket-owner-${System.nanoTime()}")
        val room = MoneyServer.backend.state.join(owner, owner)!!
        room.contributions[owner] = 20_000
        val viewModel = RocketViewModel()

        val state = viewModel.getRocketInfo(room.roomId, false)
        MoneyServer.await { state.value }
        assertEquals(RocketLevel.LEVE2 to 50, viewModel.levelAndScoreLiveData.value)
        assertEquals(5, viewModel.levelCountLiveData.value)

        // The server's coin push moves the progress of this room's rocket only.
        viewModel.onRocketStats(room.roomId + 1, 0, 29_000)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(RocketLevel.LEVE2 to 50, viewModel.levelAndScoreLiveData.value)
        viewModel.onRocketStats(room.roomId, 5_000, 25_000)
        assertEquals(RocketLevel.LEVE2 to 75, MoneyServer.await { viewModel.levelAndScoreLiveData.value?.takeIf { it.second != 50 } })
        MoneyServer.backend.state.leave(owner, room.roomId)
    }
}
