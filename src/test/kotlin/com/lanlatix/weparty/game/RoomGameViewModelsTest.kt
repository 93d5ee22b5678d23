/*
 * Runs two room games through their view models against the test backend. In the roulette test,
 * two players each bet 100. After the second joins, a winner is drawn and is expected to take the
 * 200 pool. Then a player with too few coins is refused. In the mic charm PK test, gifts are
 * counted for the seated users, and closing the PK ranks them by charm. Both tests switch the
 * current user by signing in again, and the later sign-in is the one in effect.
 */
package com.lanlatix.weparty.game

import com.lanlatix.weparty.account.AccountBackend
import com.lanlatix.weparty.account.waitFor
import com.lanlatix.weparty.game.miccharmpk.viewmodel.MicCharmPKViewModel
import com.lanlatix.weparty.game.roulette.viewmodel.RouletteViewModel
import com.lanlatix.weparty.module.wallet.data.CurrencyNotSufficientError
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.room.data.LeaveRoomReason
import com.lanlatix.weparty.room.sdk.service.roomService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import platform.ApiResult
import room.protocol.JoinRoomReq
import standin.TestBackend

/** The room games of the game module's view models, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class RoomGameViewModelsTest {
    /**
     * A fresh AccountBackend per test instance; each signIn call makes that login the current
     * user.
     */
    private val backend = AccountBackend()

    @Test
    fun aRouletteRoundIsPlayedOutOnceItsLastPlayerBetsAndTheWinnerTakesThePool() {
        val guest = backend.signIn("roulette-guest").uid
        // Signed in last, the owner is the current user for the creation and the first join.
        val owner = backend.signIn("roulette-owner").uid
        // The owner opens his own room and the guest joins it; the roulette calls below address
        // the room by the owner's uid.
        backend.standIn.state.join(owner, owner)
        backend.standIn.state.join(guest, owner)
        val viewModel = RouletteViewModel()
        // With 2 players betting 100 each, the pool is expected to be 2 × 100 = 200, as checked
        // below.
        val created = viewModel.createRoulette(owner, 100, 2)
        TestBackend.await(created)
        val ownerJoin = viewModel.joinRoulette(owner)
        // Only the owner has joined so far, so the count is 1.
        assertEquals(1, (TestBackend.await(ownerJoin) as ApiResult.Success).value!!.playerCount)

        // The second join must come from the guest, so the current user is switched.
        backend.signIn("roulette-guest")
        val guestJoin = viewModel.joinRoulette(owner)
        // The last player's join is expected to return the round that is then played out.
        val round = (TestBackend.await(guestJoin) as ApiResult.Success).value!!
        val winner = TestBackend.await(viewModel.observeRouletteWinner())!!
        assertEquals(200, round.bonusPool)
        assertTrue(winner.uid == owner || winner.uid == guest)
        val coins = { uid: Long -> backend.standIn.state.profiles.getValue(uid).coins }
        // Both players end 100 apart from a common start: the winner's 1000 - 100 + 200 = 1100,
        // the loser's 1000 - 100 = 900.
        assertEquals(if (winner.uid == owner) 1100L to 900L else 900L to 1100L, coins(owner) to coins(guest))

        // 50 coins is below the 100 bet, which sets up the refusal below.
        backend.standIn.state.profiles.getValue(guest).coins = 50
        backend.signIn("roulette-owner")
        // A new round must be created by the owner, so the owner signs in again first.
        assertTrue(TestBackend.await(viewModel.createRoulette(owner, 100, 2)) is ApiResult.Success)
        backend.signIn("roulette-guest")
        val poor = viewModel.joinRoulette(owner)
        // The short balance is expected to fail the join with CurrencyNotSufficientError.
        assertTrue((TestBackend.await(poor) as ApiResult.Failure).error is CurrencyNotSufficientError)
    }

    @Test
    fun theMicCharmPkCountsGiftsToTheSeatedAndRanksThemWhenClosed() {
        val first = backend.signIn("charm-first").uid
        val second = backend.signIn("charm-second").uid
        // The owner is signed in last, so the room channel and the PK calls run as the owner.
        val owner = backend.signIn("charm-owner").uid
        val room = backend.standIn.state.join(owner, owner)!!
        // Seats 1 and 2 get the two players; these indexes come back as micIndex in the results.
        room.seats[1] = first
        room.seats[2] = second
        // After seating, the test reconnects and joins the owner's room channel; the wait then
        // holds until RoomModule reports that room.
        TestBackend.reconnect()
        runBlocking { roomService.channelHost.joinChannelAsync(JoinRoomReq(owner, "test")) }
        waitFor { RoomModule.getRoomId() == owner.toString() }

        val viewModel = MicCharmPKViewModel()
        // The PK is started with 60 as its argument.
        TestBackend.await(viewModel.startMicCharmPK(60))
        assertTrue(viewModel.isCharmPkActive())
        // second receives 300 and first receives 100, so second should rank first despite being
        // gifted first.
        backend.standIn.http.roomGames.gifted(owner, listOf(second), 300)
        backend.standIn.http.roomGames.gifted(owner, listOf(first), 100)
        TestBackend.await(viewModel.closeMicCharmPK())
        val results = (TestBackend.await(viewModel.getMicCharmPKResult()) as ApiResult.Success).value
        // The owner sits on his own seat too, with no charm.
        assertEquals(listOf(Triple(second, 2, 300L), Triple(first, 1, 100L), Triple(owner, 127, 0L)), results.map { Triple(it.uid, it.micIndex, it.charm) })
        assertTrue(!viewModel.isCharmPkActive())
        // Leaves the room channel joined at the start of this test.
        runBlocking { roomService.channelHost.tryLeaveRoom(LeaveRoomReason.INITIATIVE) }
    }
}
