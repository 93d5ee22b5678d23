package com.lanlatix.weparty.game.rocket.viewmodel

import com.lanlatix.weparty.module.game.rocket.RocketLevel
import com.lanlatix.weparty.wallet.MoneyServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A room rocket's level and its progress within the level, as the rocket view model works them out. */
@RunWith(RobolectricTestRunner::class)
class RocketViewModelTest {

    @Test
    fun giftsSentInARoomFillItsRocket() {
        val owner = MoneyServer.signIn("rocket-owner")
        val room = MoneyServer.backend.state.join(owner, owner)!!
        room.contributions[owner] = 20_000
        val viewModel = RocketViewModel()

        val state = viewModel.getRocketInfo(room.roomId, false)
        MoneyServer.await { state.value }
        assertEquals(RocketLevel.LEVE2 to 50, viewModel.levelAndScoreLiveData.value)
        assertEquals(5, viewModel.levelCountLiveData.value)
        MoneyServer.backend.state.leave(owner, room.roomId)
    }
}
