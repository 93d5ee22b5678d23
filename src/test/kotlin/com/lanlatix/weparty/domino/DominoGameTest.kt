package com.lanlatix.weparty.domino

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.lanlatix.frame.network.ISocket
import com.lanlatix.frame.network.NetworkService
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.App
import com.lanlatix.weparty.R
import com.lanlatix.weparty.account.AccountBackend
import com.lanlatix.weparty.account.waitFor
import com.lanlatix.weparty.domino.dialog.create.DominoCreateDialog
import com.lanlatix.weparty.domino.dialog.result.DominoGameResultDialog
import com.lanlatix.weparty.domino.manager.dominoManager
import com.lanlatix.weparty.domino.viewmodel.DominoViewModel
import com.lanlatix.weparty.module.common.network.data.ServerCode
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.module.room.sdk.data.MicIndex
import com.lanlatix.weparty.module.weldadex.domino.data.DominoGameMode
import com.lanlatix.weparty.module.weldadex.domino.data.DominoGameType
import com.lanlatix.weparty.room.data.LeaveRoomReason
import com.lanlatix.weparty.room.chatroom.page.domino.DominoRoomPageFragment
import com.lanlatix.weparty.room.chatroom.page.domino.page.DominoMatchFragment
import com.lanlatix.weparty.room.micseat.viewmodel.RoomSeatViewModel
import com.lanlatix.weparty.room.sdk.service.roomService
import com.lanlatix.weparty.module.game.GameModule
import com.lanlatix.weparty.zalvovo.data.Game
import com.lanlatix.weparty.domino.manager.DominoManager
import com.lanlatix.frame.network.EventListener
import com.lanlatix.weparty.zalvovo.data.RoundScoreInfoData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import platform.ApiResult
import room.protocol.JoinRoomReq
import standin.TestBackend

/** A room's domino game through its create dialog, the seats, the manager and the stand-in's game platform. */
@RunWith(RobolectricTestRunner::class)
class DominoGameTest {
    private val backend = AccountBackend()
    private val coins = { uid: Long -> backend.standIn.http.wallet.gameCoins[uid] ?: 0L }

    @Test
    fun aGameCreatedFromItsDialogIsJoinedStartedAndWonByThePlayerLeft() {
        val guest = backend.signIn("domino-guest").uid
        val poor = backend.signIn("domino-poor").uid
        val late = backend.signIn("domino-late").uid
        val owner = backend.signIn("domino-owner").uid
        backend.standIn.http.games.betCoins[Game.DOMINO.type] =
            mapOf(DominoGameType.MATCH.type to mapOf(DominoGameMode.CLASSIC.mode to listOf(100, 200)))
        // the app asks for them anew, as when its home page starts
        GameModule.resetGameState()
        backend.standIn.state.join(owner, owner)
        listOf(guest, poor, late).forEach { backend.standIn.state.join(it, owner) }
        // the players have game coins, which the game takes its bets in
        listOf(guest, late, owner).forEach { backend.standIn.http.wallet.gameCoins[it] = 1000L }
        backend.standIn.http.wallet.gameCoins[poor] = 50L
        val network = App.instance.networkService as NetworkService
        TestBackend.reconnect()
        waitFor { network.connectState == ISocket.ConnectState.CONNECTED }
        runBlocking { roomService.channelHost.joinChannelAsync(JoinRoomReq(owner, "test")) }
        waitFor { RoomModule.getRoomId() == owner.toString() }

        // the owner picks the second bet in the create dialog and creates the game
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Router.build(activity, "/domino/create_dialog").start()
        waitFor { activity.supportFragmentManager.fragments.any { it is DominoCreateDialog } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DominoCreateDialog>().single()
        waitFor { dialog.requireView().findViewById<android.widget.TextView>(R.id.bets_count_text).text == "100" }
        dialog.requireView().findViewById<android.view.View>(R.id.plus_button).performClick()
        dialog.requireView().findViewById<android.view.View>(R.id.confirm_button).performClick()
        waitFor { roomService.melsaLorController.currentGame?.gameFee == 200 }
        assertEquals(Game.DOMINO.type, roomService.melsaLorController.currentGame!!.game)

        // the room shows the domino page: its seats wait for players; the owner and the guest take them
        val page = DominoRoomPageFragment.newInstance(-1)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val seatsPage = page.childFragmentManager.fragments.filterIsInstance<DominoMatchFragment>().single()
        seatsPage.requireView().findViewById<android.view.View>(R.id.mic_1).performClick()
        // seated in the stand-in, before the next sign-in
        waitFor { synchronized(backend.standIn.state) { backend.standIn.state.rooms[owner]?.seats?.get(1) == owner } }
        // a player short of the fee is refused the free seat, the guest takes it, and then the game is full
        val seats = RoomSeatViewModel()
        backend.signIn("domino-poor")
        val short = TestBackend.await(seats.joinMelsaLorMatching(Game.DOMINO.type, MicIndex.fromIndex(2), poor))
        assertEquals(ServerCode.GAME_COIN_NOT_ENOUGH.code, (short as ApiResult.Failure).error.serverCode)
        backend.signIn("domino-guest")
        seatsPage.requireView().findViewById<android.view.View>(R.id.mic_2).performClick()
        waitFor { roomService.melsaLorController.isUserSeated(guest) }
        backend.signIn("domino-late")
        val full = TestBackend.await(seats.joinMelsaLorMatching(Game.DOMINO.type, MicIndex.fromIndex(1), late))
        assertEquals(ServerCode.GAME_PEOPLE_LIME.code, (full as ApiResult.Failure).error.serverCode)

        // the owner starts it: each player pays the fee and the start reaches the domino flow
        backend.signIn("domino-owner")
        val dominoViewModel = ViewModelProvider(activity)[DominoViewModel::class.java]
        // The domino manager hears the socket of the app that made it, an earlier test's maybe: it hears this app's.
        val startListener = DominoManager::class.java.getDeclaredField("startListener").apply { isAccessible = true }.get(dominoManager) as EventListener<Any>
        App.instance.networkService.run { unSubscribe(startListener); subscribe(startListener) }
        // the socket's subscribers change on the main thread: done before the start's notice can come
        shadowOf(Looper.getMainLooper()).idle()
        page.requireView().findViewById<android.view.View>(R.id.op_btn).performClick()
        waitFor { coins(owner) == 800L && coins(guest) == 800L }
        val start = TestBackend.await(dominoViewModel.gameStartLiveData())
        assertEquals(listOf(owner, guest), start.gamePlayers.map { it.playerId })

        waitFor { page.childFragmentManager.fragments.none { it is DominoMatchFragment } }
        // the game's engine (not rebuilt) tells of a round's score: it rolls by on the game's page
        dominoViewModel.nativeInfoData.emit(RoundScoreInfoData(1, 30))
        val roll = page.requireView().findViewById<android.view.ViewGroup>(R.id.game_gift_roll_view)
        waitFor { roll.childCount == 1 }
        assertEquals("Round 1: 30 points", (roll.getChildAt(0) as android.widget.TextView).text.toString())

        // the guest leaves: the owner is the last player and wins the fees
        backend.signIn("domino-guest")
        val gameId = start.gameId
        val left = runBlocking { dominoManager.exitGame(gameId, owner) }
        assertTrue(left is ApiResult.Success)
        val over = TestBackend.await(dominoViewModel.gameOverNotifyLiveData())
        assertEquals(listOf(owner to true, guest to false), over.players.map { it.playerId to it.isWinner })
        assertEquals(1200L to 800L, coins(owner) to coins(guest))
        // the result dialog shows the guest (signed in) that he lost, and both players' rows
        waitFor { page.childFragmentManager.fragments.any { it is DominoGameResultDialog && it.view != null } }
        val result = page.childFragmentManager.fragments.filterIsInstance<DominoGameResultDialog>().single().requireView()
        assertEquals("You lose", result.findViewById<android.widget.TextView>(R.id.tv_result).text.toString())
        waitFor { result.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_rank).adapter?.itemCount == 2 }
        // the game waits for players again: the page shows its seats
        waitFor { page.childFragmentManager.fragments.any { it is DominoMatchFragment } }

        backend.signIn("domino-owner")
        runBlocking { roomService.channelHost.tryLeaveRoom(LeaveRoomReason.INITIATIVE) }
        activity.finish()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        synchronized(backend.standIn.state) {
            backend.standIn.http.melsaLors.games.remove(owner)
            backend.standIn.state.rooms.remove(owner)
        }
    }
}
