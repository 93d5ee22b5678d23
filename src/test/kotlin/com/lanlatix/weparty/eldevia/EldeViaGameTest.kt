package com.lanlatix.weparty.eldevia

import com.lanlatix.weparty.account.AccountBackend
import com.lanlatix.weparty.account.waitFor
import com.lanlatix.weparty.eldevia.viewmodel.EldeViaViewModel
import com.lanlatix.weparty.module.eldevia.data.EldeViaGameStatus
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.room.data.LeaveRoomReason
import com.lanlatix.weparty.room.sdk.service.roomService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import platform.Result2
import room.protocol.JoinRoomReq
import standin.TestBackend

/** The room's mic-grab game through its view model and game client, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class EldeViaGameTest {
    private val backend = AccountBackend()

    @Test
    fun readyPlayersGrabTheMicRoundByRoundAndAreRankedBySongsSung() {
        val first = backend.signIn("grab-first").uid
        val second = backend.signIn("grab-second").uid
        val owner = backend.signIn("grab-owner").uid
        val room = backend.standIn.state.join(owner, owner)!!
        backend.standIn.state.join(first, owner)
        backend.standIn.state.join(second, owner)
        room.seats[1] = first
        room.seats[2] = second
        TestBackend.reconnect()
        runBlocking { roomService.channelHost.joinChannelAsync(JoinRoomReq(owner, "test")) }
        waitFor { RoomModule.getRoomId() == owner.toString() }

        val viewModel = EldeViaViewModel()
        viewModel.syncGameInfo()
        waitFor { viewModel.getGameStatus() == EldeViaGameStatus.PREPARE }
        backend.signIn("grab-first")
        assertTrue(TestBackend.await(viewModel.prepare()) is Result2.Success)
        // one ready player is not enough to start
        backend.signIn("grab-owner")
        assertTrue(TestBackend.await(viewModel.startGame()) is Result2.Failure)
        backend.signIn("grab-second")
        assertTrue(TestBackend.await(viewModel.prepare()) is Result2.Success)
        waitFor { viewModel.preparedCount() == 2 }
        // only the host starts it
        assertTrue(TestBackend.await(viewModel.startGame()) is Result2.Failure)
        backend.signIn("grab-owner")
        assertTrue(TestBackend.await(viewModel.startGame()) is Result2.Success)

        for (round in 1..3) {
            waitFor { viewModel.getGameStatus() == EldeViaGameStatus.GRAB_MIC && viewModel.getCurrentGameInfo()?.currentRound == round }
            backend.signIn(if (round == 2) "grab-second" else "grab-first")
            assertTrue(TestBackend.await(viewModel.grabMic()) is Result2.Success)
            waitFor { viewModel.getGameStatus() == EldeViaGameStatus.SINGER_SING }
            // the mic is taken until its singer finishes
            backend.signIn(if (round == 2) "grab-first" else "grab-second")
            assertTrue(TestBackend.await(viewModel.grabMic()) is Result2.Failure)
            assertTrue(TestBackend.await(viewModel.singFinish()) is Result2.Failure)
            backend.signIn(if (round == 2) "grab-second" else "grab-first")
            assertTrue(TestBackend.await(viewModel.singFinish()) is Result2.Success)
        }
        val result = TestBackend.await(viewModel.getGameResultLiveData())
        assertEquals(listOf(first to 2, second to 1), result.resultList.map { it.playerId to it.grabSuccessNum })
        waitFor { viewModel.getGameStatus() == EldeViaGameStatus.NONE }
        runBlocking { roomService.channelHost.tryLeaveRoom(LeaveRoomReason.INITIATIVE) }
    }
}
