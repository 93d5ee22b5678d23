/*
 * Drives a room's ludo games against the test backend after the owner has joined his own room. The
 * first test picks classic mode and the 300 bet in the create dialog, seats owner and guest, and
 * starts the game, which takes 300 coins from each. The guest then exits, the owner gets the pot,
 * and a result message sent through the game web view's JS bridge must bring up the result dialog.
 * The second test opens the dialog for a team game and checks that the game is made for four and
 * that team seat views take a tap. Both tests end by leaving the room and removing the owner's
 * game and room from backend state.
 */
package com.lanlatix.weparty.ludo

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lanlatix.frame.network.ISocket
import com.lanlatix.frame.network.NetworkService
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.App
import com.lanlatix.weparty.R
import com.lanlatix.weparty.account.AccountBackend
import com.lanlatix.weparty.account.waitFor
import com.lanlatix.weparty.ludo.dialog.LudoGameResultDialog
import com.lanlatix.weparty.ludo.dialog.create.LudoCreateDialog
import com.lanlatix.weparty.ludo.game.GameFragment
import com.lanlatix.frame.network.EventListener
import com.lanlatix.weparty.ludo.manager.LudoManager
import com.lanlatix.weparty.ludo.manager.ludoManager
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.module.weldadex.ludo.data.LudoGameMode
import com.lanlatix.weparty.module.weldadex.ludo.data.LudoGameType
import com.lanlatix.weparty.room.chatroom.page.ludo.LudoGameFragment
import com.lanlatix.weparty.room.chatroom.page.ludo.LudoPrepareFragment
import com.lanlatix.weparty.room.chatroom.page.ludo.LudoRoomPageFragment
import com.lanlatix.weparty.room.chatroom.page.ludo.LudoTeamPrepareFragment
import com.lanlatix.weparty.room.micseat.game.ludo.LudoTeamMatchingSeatView
import com.lanlatix.weparty.ludo.viewmodel.LudoViewModel
import standin.TestBackend
import com.lanlatix.weparty.room.data.LeaveRoomReason
import com.lanlatix.weparty.room.sdk.service.roomService
import com.lanlatix.weparty.module.game.GameModule
import com.lanlatix.weparty.zalvovo.data.Game
import com.lanlatix.weparty.zalvovo.web.ZalvoVoWebView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import android.view.ViewGroup
import platform.ApiResult
import room.protocol.JoinRoomReq

/** A room's ludo game through its create dialog (mode and bet), the seats, the ludo manager, the stand-in's game platform and the result dialog. */
@RunWith(RobolectricTestRunner::class)
class LudoGameTest {
    /**
     * signIn switches the signed-in account, and the tests use it to act as the owner or the guest
     * in turn.
     */
    private val backend = AccountBackend()
    /**
     * A player's game coin balance, or 0 when the wallet has no entry for that player.
     */
    private val coins = { uid: Long -> backend.standIn.http.wallet.gameCoins[uid] ?: 0L }

    @Test
    fun aGameCreatedFromItsDialogIsJoinedStartedWonAndItsResultShown() {
        // The owner signs in last, so the owner is the active account when the room is joined and
        // the game is created.
        val guest = backend.signIn("ludo-guest").uid
        val owner = backend.signIn("ludo-owner").uid
        // Bet steps for each game type and mode. The dialog first shows 50, the lowest quick bet.
        // Choosing classic shows 100, and one plus moves it to 300.
        backend.standIn.http.games.betCoins[Game.LUDO.type] = mapOf(
            LudoGameType.MATCH.type to mapOf(LudoGameMode.CLASSIC.mode to listOf(100, 300), LudoGameMode.QUICK.mode to listOf(50, 150))
        )
        // the app asks for them anew, as when its home page starts
        GameModule.resetGameState()
        // The room is keyed by the owner's uid, and both players join it.
        backend.standIn.state.join(owner, owner)
        backend.standIn.state.join(guest, owner)
        // the players have game coins, which the game takes its bets in
        listOf(guest, owner).forEach { backend.standIn.http.wallet.gameCoins[it] = 1000L }
        val network = App.instance.networkService as NetworkService
        TestBackend.reconnect()
        // The socket must be connected before the room channel is joined.
        waitFor { network.connectState == ISocket.ConnectState.CONNECTED }
        runBlocking { roomService.channelHost.joinChannelAsync(JoinRoomReq(owner, "test")) }
        waitFor { RoomModule.getRoomId() == owner.toString() }

        // the owner picks the classic mode and its second bet in the create dialog and creates the game
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Router.build(activity, "/ludo/create_dialog").start()
        waitFor { activity.supportFragmentManager.fragments.any { it is LudoCreateDialog } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<LudoCreateDialog>().single()
        val view = dialog.requireView()
        // Waiting for the first bet step makes sure the bet list has loaded before the mode is
        // changed.
        waitFor { view.findViewById<TextView>(R.id.bets_count_text).text == "50" }
        val modes = view.findViewById<View>(R.id.choose_mode).findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        waitFor { modes.childCount == 3 }
        (0 until modes.childCount).map { modes.getChildAt(it) }.single { (it as TextView).text == "Classic" }.performClick()
        waitFor { view.findViewById<TextView>(R.id.bets_count_text).text == "100" }
        view.findViewById<View>(R.id.plus_button).performClick()
        view.findViewById<View>(R.id.confirm_button).performClick()
        // A fee of 300 shows that the second classic step is the one the created game carries.
        waitFor { roomService.melsaLorController.currentGame?.gameFee == 300 }
        val created = roomService.melsaLorController.currentGame!!
        assertEquals(Game.LUDO.type to LudoGameMode.CLASSIC.mode, created.game to created.gameMode)

        // the room shows the ludo page: the owner and a second player take its seats, and the owner starts it
        val page = LudoRoomPageFragment.newInstance(-1)
        // commitNow creates the page's child fragments at once, so the next line can find the
        // prepare fragment.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val seatsPage = page.childFragmentManager.fragments.filterIsInstance<LudoPrepareFragment>().single()
        seatsPage.requireView().findViewById<View>(R.id.mic_1).performClick()
        // Backend state is read under its own lock, since other threads change it.
        waitFor { synchronized(backend.standIn.state) { backend.standIn.state.rooms[owner]?.seats?.get(1) == owner } }
        // The guest takes seat 2 while signed in, and then the owner signs in again to start the
        // game.
        backend.signIn("ludo-guest")
        seatsPage.requireView().findViewById<View>(R.id.mic_2).performClick()
        waitFor { roomService.melsaLorController.isUserSeated(guest) }
        backend.signIn("ludo-owner")
        // The ludo manager hears the socket of the app that made it, an earlier test's maybe: it hears this app's.
        val startListener = LudoManager::class.java.getDeclaredField("gameStartListener").apply { isAccessible = true }.get(ludoManager) as EventListener<Any>
        // Unsubscribing first keeps the listener from being registered twice on this app's network
        // service.
        App.instance.networkService.run { unSubscribe(startListener); subscribe(startListener) }
        // the socket's subscribers change on the main thread: done before the start's notice can come
        shadowOf(Looper.getMainLooper()).idle()
        seatsPage.requireView().findViewById<View>(R.id.op_btn).performClick()
        // The start takes each player's bet: 1000 - 300 = 700.
        waitFor { coins(owner) == 700L && coins(guest) == 700L }

        // the start notice brings up the game's page, its web view bound to the game
        waitFor { page.childFragmentManager.fragments.filterIsInstance<LudoGameFragment>().any { g -> g.childFragmentManager.fragments.any { it is GameFragment } } }
        val game = page.childFragmentManager.fragments.filterIsInstance<LudoGameFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<GameFragment>().single()
        val webView = game.requireView().findViewById<ZalvoVoWebView>(com.lanlatix.weparty.weldadex.ludo.R.id.web_game)

        // the guest leaves: the owner is the last player and wins the fees, and the room's game waits for players again
        backend.signIn("ludo-guest")
        val gameId = backend.standIn.http.melsaLors.games.getValue(owner).gameId
        assertTrue(runBlocking { ludoManager.exitGame(gameId, owner) } is ApiResult.Success)
        // The owner gets both fees, 700 + 2 × 300 = 1300, and the guest stays at 700.
        assertEquals(1300L to 700L, coins(owner) to coins(guest))
        // With the game over, the page falls back to the seat page.
        waitFor { page.childFragmentManager.fragments.any { it is LudoPrepareFragment } }

        // the game's page reports the result through its bridge: the result dialog lists both players, the winner with his coins
        backend.signIn("ludo-owner")
        // A showDialog call of type 3 whose roster marks the owner as the winner with 600 coins
        // and the guest as the loser with none.
        webView.jsBridge.callNativeMethod(
            """{"method":"showDialog","data":{"type":3,"gameRoster":{"id":1,"plays":[""" +
                """{"id":$owner,"isWin":true,"coin":600},{"id":$guest,"isWin":false,"coin":0}]}}}"""
        )
        waitFor { page.childFragmentManager.fragments.any { it is LudoGameResultDialog } }
        val result = page.childFragmentManager.fragments.filterIsInstance<LudoGameResultDialog>().single().requireView()
        val rows = result.findViewById<RecyclerView>(com.lanlatix.weparty.weldadex.ludo.R.id.recycler_view)
        // The adapter must hold both rows and both must be laid out before row 0 can be read.
        waitFor { rows.adapter?.itemCount == 2 && rows.childCount == 2 }
        assertEquals("You win", result.findViewById<TextView>(com.lanlatix.weparty.weldadex.ludo.R.id.tv_title).text.toString())
        // Row 0 is the owner's, the first entry in plays.
        assertEquals("600", rows.getChildAt(0).findViewById<TextView>(R.id.tv_coin).text.toString())

        // Cleanup, so that the next test finds no room or game of this owner.
        runBlocking { roomService.channelHost.tryLeaveRoom(LeaveRoomReason.INITIATIVE) }
        activity.finish()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        synchronized(backend.standIn.state) {
            backend.standIn.http.melsaLors.games.remove(owner)
            backend.standIn.state.rooms.remove(owner)
        }
    }

    @Test
    fun aTeamGameFromTheGameCentersDialogIsMadeForFourInTeams() {
        val owner = backend.signIn("ludo-team-owner").uid
        // The team table has a single step of 100 in each mode, so the dialog shows 100 without a
        // plus click.
        backend.standIn.http.games.betCoins[Game.LUDO.type] = mapOf(
            LudoGameType.TEAM.type to mapOf(LudoGameMode.CLASSIC.mode to listOf(100), LudoGameMode.QUICK.mode to listOf(100))
        )
        GameModule.resetGameState()
        backend.standIn.state.join(owner, owner)
        backend.standIn.http.wallet.gameCoins[owner] = 1000L
        val network = App.instance.networkService as NetworkService
        TestBackend.reconnect()
        waitFor { network.connectState == ISocket.ConnectState.CONNECTED }
        runBlocking { roomService.channelHost.joinChannelAsync(JoinRoomReq(owner, "test")) }
        waitFor { RoomModule.getRoomId() == owner.toString() }

        // the owner creates a team game from the dialog as the game center opens it: for four, with no survive mode
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The extra_game_type argument is set before show, so the dialog opens on the team type.
        val dialog = Router.getFragment<LudoCreateDialog>("/ludo/create_dialog")!!
        dialog.setArguments(android.os.Bundle().apply { putInt("extra_game_type", LudoGameType.TEAM.type) })
        dialog.show(activity.supportFragmentManager)
        waitFor { activity.supportFragmentManager.fragments.any { it is LudoCreateDialog && it.view != null } }
        val view = activity.supportFragmentManager.fragments.filterIsInstance<LudoCreateDialog>().single().requireView()
        val modes = view.findViewById<View>(R.id.choose_mode).findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { modes.childCount == 2 && view.findViewById<TextView>(R.id.bets_count_text).text == "100" }
        assertTrue(views(view).any { it is TextView && it.text == "Team Ludo" })
        view.findViewById<View>(R.id.confirm_button).performClick()
        waitFor { roomService.melsaLorController.currentGame?.gameType == LudoGameType.TEAM.type }
        // The game the backend created has room for four players.
        assertEquals(4, backend.standIn.http.melsaLors.games.getValue(owner).maxPlayers)

        // the room's ludo page shows the team seats, and a tap on one takes it
        val page = LudoRoomPageFragment.newInstance(-1)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // A team game's page shows the team prepare fragment, not the match one.
        val seatsPage = page.childFragmentManager.fragments.filterIsInstance<LudoTeamPrepareFragment>().single()
        val seat = seatsPage.requireView().findViewById<View>(R.id.mic_1)
        assertTrue(seat is LudoTeamMatchingSeatView)
        seat.performClick()
        waitFor { synchronized(backend.standIn.state) { backend.standIn.state.rooms[owner]?.seats?.get(1) == owner } }

        runBlocking { roomService.channelHost.tryLeaveRoom(LeaveRoomReason.INITIATIVE) }
        activity.finish()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        synchronized(backend.standIn.state) {
            backend.standIn.http.melsaLors.games.remove(owner)
            backend.standIn.state.rooms.remove(owner)
        }
    }

    /**
     * Depth-first list of a view and all its descendants, root first. A group holding two
     * TextViews gives [group, first, second].
     */
    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } }.orEmpty())
}
