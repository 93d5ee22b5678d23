/*
 * Plays one oblanex game from start to finish. Three accounts join the owner's room, the owner
 * creates a game through the create dialog, two players take seats on the room page, starting the
 * game charges the fee, and the guest's exit ends it. AccountBackend switches the app between
 * accounts with signIn, so each step first signs in the account that performs it. The bets are 100
 * and 250, and the plus button picks 250. Owner and guest start with 1000 coins and pay 250 each,
 * leaving 750. The winner gets both fees for 1250 and is shown as winning 500. At the end the
 * owner leaves the room, the activity is destroyed, and the owner's game and room are removed from
 * the backend state.
 */
package com.lanlatix.weparty.oblanex

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.weldadex.state.GameState
import app.zalvovo.model.GameStartNotify
import callback.ManagerCallback
import com.lanlatix.frame.network.ISocket
import com.lanlatix.frame.network.NetworkService
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.App
import com.lanlatix.weparty.R
import com.lanlatix.weparty.account.AccountBackend
import com.lanlatix.weparty.account.waitFor
import com.lanlatix.weparty.module.common.network.data.ServerCode
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.module.room.sdk.data.MicIndex
import com.lanlatix.weparty.module.weldadex.oblanex.data.OblanexGameMode
import com.lanlatix.weparty.module.weldadex.oblanex.data.OblanexGameType
import com.lanlatix.weparty.oblanex.data.OblanexGameOverNotify
import com.lanlatix.weparty.oblanex.dialog.create.OblanexCreateDialog
import com.lanlatix.weparty.oblanex.dialog.result.OblanexGameResultDialog
import com.lanlatix.weparty.oblanex.fragment.GameStartFragment
import com.lanlatix.weparty.oblanex.manager.oblanexManagerInstance
import com.lanlatix.weparty.room.chatroom.page.oblanex.OblanexMatchFragment
import com.lanlatix.weparty.room.chatroom.page.oblanex.OblanexRoomPageFragment
import com.lanlatix.weparty.room.data.LeaveRoomReason
import com.lanlatix.weparty.room.micseat.viewmodel.RoomSeatViewModel
import com.lanlatix.weparty.room.sdk.service.roomService
import com.lanlatix.weparty.module.game.GameModule
import com.lanlatix.weparty.zalvovo.data.Game
import com.lanlatix.weparty.zalvovo.data.GameRewardData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import platform.ApiResult
import room.protocol.JoinRoomReq
import standin.TestBackend

/** A room's oblanex game through its create dialog, its page's seats, the oblanex manager and the stand-in's game platform. */
@RunWith(RobolectricTestRunner::class)
class OblanexGameTest {
    private val backend = AccountBackend()
    /**
     * Reads a uid's game coins from the backend wallet, counting a missing entry as 0.
     */
    private val coins = { uid: Long -> backend.standIn.http.wallet.gameCoins[uid] ?: 0L }
    /**
     * Finds the seat index the uid holds in any backend room, or null if it holds none, reading
     * under the state's lock, the same lock the cleanup takes.
     */
    private val seatOf = { uid: Long -> synchronized(backend.standIn.state) { backend.standIn.state.rooms.values.firstNotNullOfOrNull { room -> room.seats.entries.firstOrNull { it.value == uid }?.key } } }

    @Test
    fun aGameCreatedFromItsDialogIsJoinedStartedAndItsResultReachesThePage() {
        val guest = backend.signIn("oblanex-guest").uid
        val poor = backend.signIn("oblanex-poor").uid
        val owner = backend.signIn("oblanex-owner").uid
        // Classic match games get two bets, so the dialog starts at the first one, 100.
        backend.standIn.http.games.betCoins[Game.OBLANEX.type] =
            mapOf(OblanexGameType.MATCH.type to mapOf(OblanexGameMode.CLASSIC.mode to listOf(100, 250)))
        // the app asks for them anew, as when its home page starts
        GameModule.resetGameState()
        // The room is keyed by the owner's uid, which is why the app's room id is expected to be
        // owner.toString().
        backend.standIn.state.join(owner, owner)
        listOf(guest, poor).forEach { backend.standIn.state.join(it, owner) }
        // the players have game coins, which the game takes its bets in
        listOf(guest, owner).forEach { backend.standIn.http.wallet.gameCoins[it] = 1000L }
        // 50 coins is less than either bet, so the poor player is refused a seat.
        backend.standIn.http.wallet.gameCoins[poor] = 50L
        val network = App.instance.networkService as NetworkService
        TestBackend.reconnect()
        // Waits until the app's socket reports CONNECTED before the channel is joined.
        waitFor { network.connectState == ISocket.ConnectState.CONNECTED }
        runBlocking { roomService.channelHost.joinChannelAsync(JoinRoomReq(owner, "test")) }
        waitFor { RoomModule.getRoomId() == owner.toString() }

        // the owner picks the platform's second bet in the create dialog and creates a four-player game
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        Router.build(activity, "/oblanex/create_dialog").start()
        waitFor { activity.supportFragmentManager.fragments.any { it is OblanexCreateDialog } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<OblanexCreateDialog>().single().requireView()
        // The dialog shows 100 once the bets have loaded; the plus button then moves it to 250.
        waitFor { dialog.findViewById<TextView>(R.id.bets_count_text).text == "100" }
        dialog.findViewById<View>(R.id.plus_button).performClick()
        dialog.findViewById<View>(R.id.confirm_button).performClick()
        waitFor { roomService.melsaLorController.currentGame?.gameFee == 250 }
        assertEquals(Game.OBLANEX.type to 4, roomService.melsaLorController.currentGame!!.let { it.game to it.maxPlayerCount })

        // the room's oblanex page shows its four seats; a player short of the fee is refused one, the guest takes one
        val page = OblanexRoomPageFragment.newInstance(-1)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val seatsPage = page.childFragmentManager.fragments.filterIsInstance<OblanexMatchFragment>().single()
        // The owner is still the signed-in account, so this click seats the owner at index 1.
        seatsPage.requireView().findViewById<View>(R.id.mic_1).performClick()
        waitFor { seatOf(owner) == 1 }
        backend.signIn("oblanex-poor")
        // The poor player's seat request goes through the view model and is awaited, so its server
        // code can be checked: GAME_COIN_NOT_ENOUGH for 50 coins against a 250 fee.
        val short = TestBackend.await(RoomSeatViewModel().joinMelsaLorMatching(Game.OBLANEX.type, MicIndex.fromIndex(4), poor))
        assertEquals(ServerCode.GAME_COIN_NOT_ENOUGH.code, (short as ApiResult.Failure).error.serverCode)
        backend.signIn("oblanex-guest")
        // Now signed in as the guest, this click seats the guest at index 3.
        seatsPage.requireView().findViewById<View>(R.id.mic_3).performClick()
        waitFor { seatOf(guest) == 3 }

        // the owner starts it: each player pays the fee, and the start moves the page on to the game
        backend.signIn("oblanex-owner")
        seatsPage.requireView().findViewById<View>(R.id.op_btn).performClick()
        // 1000 minus the 250 fee leaves 750 for each player.
        waitFor { coins(owner) == 750L && coins(guest) == 750L }
        waitFor { page.childFragmentManager.fragments.any { it is GameStartFragment } }
        val gameId = roomService.melsaLorController.currentGame!!.gameId

        // the guest leaves: the owner wins the fees, the game's result reaches the manager's listeners and the page shows the seats again
        var over: OblanexGameOverNotify? = null
        // The listener is added before the exit so it receives the game-over notify; only
        // onGameOver records anything.
        oblanexManagerInstance().addListener(object : ManagerCallback {
            override fun onGameStart(data: GameStartNotify) {}
            override fun onGameOver(notify: OblanexGameOverNotify) { over = notify }
            override fun setRewardInfoList(rankRewards: List<GameRewardData>) {}
            override fun onStateChanged(fromState: GameState, toState: GameState) {}
        })
        backend.signIn("oblanex-guest")
        // exitGame is called as the guest with the game id and the owner's uid, and it must return
        // Success.
        assertTrue(runBlocking { oblanexManagerInstance().exitGame(gameId, owner) } is ApiResult.Success)
        waitFor { over != null }
        assertEquals(listOf(owner to 1, guest to 2), over!!.players.map { it.playerId to it.rank })
        // Owner: 750 + 250 + 250 = 1250; the guest stays at 750.
        assertEquals(1250L to 750L, coins(owner) to coins(guest))
        waitFor { page.childFragmentManager.fragments.any { it is OblanexMatchFragment } }

        // the page shows the game's result: the winner's row first, with the fees he won
        waitFor { page.childFragmentManager.fragments.any { it is OblanexGameResultDialog } }
        val rows = page.childFragmentManager.fragments.filterIsInstance<OblanexGameResultDialog>().single()
            .requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { rows.childCount == 2 }
        val winner = rows.getChildAt(0)
        // The winner's row shows 500, the two fees together, not the net gain of 250.
        assertEquals(backend.standIn.state.profiles.getValue(owner).name to "500",
            winner.findViewById<TextView>(R.id.tv_name).text.toString() to winner.findViewById<TextView>(R.id.tv_coins_count).text.toString())

        backend.signIn("oblanex-owner")
        // Cleanup runs in order: leave the room as the owner, destroy the activity, let the main
        // looper settle, then remove the owner's game and room under the state's lock.
        runBlocking { roomService.channelHost.tryLeaveRoom(LeaveRoomReason.INITIATIVE) }
        controller.pause().stop().destroy()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        synchronized(backend.standIn.state) {
            backend.standIn.http.melsaLors.games.remove(owner)
            backend.standIn.state.rooms.remove(owner)
        }
    }
}
