/*
 * Plays the room's ralsatra game through the app's screens and view models against the test
 * backend's game platform, wallet and rooms. The two game tests first set the platform's bets,
 * reset GameModule so the bets are fetched anew and put accounts in the owner's room. They then
 * reconnect the socket and join the room's channel; only after that do they use the create dialog,
 * the seats page or the view model. backend.signIn sets who acts, so the account signed in last is
 * the one the next request speaks for. coins and seatOf read the wallet and the seats straight
 * from the backend, and the tests that create a game remove its game and room at the end.
 */
package com.lanlatix.weparty.ralsatra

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
import com.lanlatix.weparty.module.common.network.data.ServerCode
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.module.room.sdk.data.MicIndex
import com.lanlatix.weparty.module.weldadex.ralsatra.data.RalsatraGameMode
import com.lanlatix.weparty.module.weldadex.ralsatra.data.RalsatraGameType
import com.lanlatix.weparty.module.weldadex.ralsatra.data.GamePlayerResult
import com.lanlatix.weparty.module.weldadex.ralsatra.data.GameResultDialogData
import com.lanlatix.weparty.ralsatra.dialog.RalsatraGameResultDialog
import com.lanlatix.weparty.ralsatra.dialog.create.RalsatraCreateDialog
import com.lanlatix.weparty.zalvovo.data.GamePlayerInfo
import standin.FriendApi
import com.lanlatix.weparty.ralsatra.manager.getRalsatraManager
import com.lanlatix.weparty.ralsatra.viewmodel.RalsatraViewModel
import com.lanlatix.weparty.module.weldadex.ralsatra.RalsatraModule
import gamestate.Playing
import com.lanlatix.weparty.room.chatroom.page.ralsatra.RalsatraGameFragment
import com.lanlatix.weparty.room.chatroom.page.ralsatra.RalsatraPrepareFragment
import com.lanlatix.weparty.room.chatroom.page.ralsatra.RalsatraRoomPageFragment
import com.lanlatix.weparty.room.data.LeaveRoomReason
import com.lanlatix.weparty.room.micseat.viewmodel.RoomSeatViewModel
import com.lanlatix.weparty.room.sdk.service.roomService
import com.lanlatix.weparty.module.game.GameModule
import com.lanlatix.weparty.zalvovo.data.Game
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

/** A room's ralsatra game through its create dialog, its page's seats, the ralsatra manager and the stand-in's game platform. */
@RunWith(RobolectricTestRunner::class)
class RalsatraGameTest {
    /**
     * Each test instance gets its own AccountBackend; its standIn gives the http parts and the
     * shared state that the tests seed and read.
     */
    private val backend = AccountBackend()
    /**
     * Reads a player's game coins from the wallet, counting a missing entry as 0.
     */
    private val coins = { uid: Long -> backend.standIn.http.wallet.gameCoins[uid] ?: 0L }
    /**
     * Finds the seat index a uid holds in any room, or null when it holds none; the lock on the
     * state keeps the rooms from changing during the search.
     */
    private val seatOf = { uid: Long -> synchronized(backend.standIn.state) { backend.standIn.state.rooms.values.firstNotNullOfOrNull { room -> room.seats.entries.firstOrNull { it.value == uid }?.key } } }

    @Test
    fun aGameCreatedFromItsDialogIsJoinedStartedAndWonByThePlayerLeft() {
        // The owner signs in last, so the room setup and the dialog below act as the owner.
        val guest = backend.signIn("ralsatra-guest").uid
        val poor = backend.signIn("ralsatra-poor").uid
        val late = backend.signIn("ralsatra-late").uid
        val owner = backend.signIn("ralsatra-owner").uid
        // The platform offers bets of 300 and 600 for the match type in classic mode; the dialog
        // starts at the first, and plus moves to the second.
        backend.standIn.http.games.betCoins[Game.RALSATRA.type] =
            mapOf(RalsatraGameType.MATCH.type to mapOf(RalsatraGameMode.CLASSIC.mode to listOf(300, 600)))
        // the app asks for them anew, as when its home page starts
        GameModule.resetGameState()
        // join takes a uid and a room key; the owner's uid is the key of the room that every
        // player joins.
        backend.standIn.state.join(owner, owner)
        listOf(guest, poor, late).forEach { backend.standIn.state.join(it, owner) }
        // the players have game coins, which the game takes its bets in
        listOf(guest, late, owner).forEach { backend.standIn.http.wallet.gameCoins[it] = 1000L }
        // 50 coins is below the 600 fee, which is why this player is refused a seat later.
        backend.standIn.http.wallet.gameCoins[poor] = 50L
        val network = App.instance.networkService as NetworkService
        // The socket is reconnected for the signed-in owner, and the channel is joined only once
        // it reports connected.
        TestBackend.reconnect()
        waitFor { network.connectState == ISocket.ConnectState.CONNECTED }
        runBlocking { roomService.channelHost.joinChannelAsync(JoinRoomReq(owner, "test")) }
        // The join has gone through once the room id is the owner's uid as text.
        waitFor { RoomModule.getRoomId() == owner.toString() }

        // the owner picks the platform's second bet in the create dialog and creates the game
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        // The router shows the dialog on this activity, where it is found by type once the
        // fragment has been added.
        Router.build(activity, "/ralsatra/create_dialog").start()
        waitFor { activity.supportFragmentManager.fragments.any { it is RalsatraCreateDialog } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<RalsatraCreateDialog>().single().requireView()
        // The dialog shows 300, the first bet, once the fetched options arrive; one tap on plus
        // moves it to 600.
        waitFor { dialog.findViewById<TextView>(R.id.bets_count_text).text == "300" }
        dialog.findViewById<View>(R.id.plus_button).performClick()
        dialog.findViewById<View>(R.id.confirm_button).performClick()
        // The room's current game carries the chosen fee of 600 once the room has heard of the new
        // game.
        waitFor { roomService.melsaLorController.currentGame?.gameFee == 600 }
        assertEquals(Game.RALSATRA.type, roomService.melsaLorController.currentGame!!.game)

        // the room's ralsatra page shows the seats; the owner and the guest take them
        val page = RalsatraRoomPageFragment.newInstance(-1)
        // commitNow adds the page at once, so its child seats page already exists on the next
        // line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val seatsPage = page.childFragmentManager.fragments.filterIsInstance<RalsatraPrepareFragment>().single()
        waitFor { page.requireView().findViewById<TextView>(R.id.tv_fee).text.toString() == "Bet: 600" }
        seatsPage.requireView().findViewById<View>(R.id.mic_1).performClick()
        waitFor { seatOf(owner) == 1 }
        // a player short of the fee is refused the free seat; the guest takes it, and then the game is full
        val seats = RoomSeatViewModel()
        backend.signIn("ralsatra-poor")
        // A bare RoomSeatViewModel sends joins for players with no page here; signed in as the
        // poor player, the request for seat 2 fails with the coin error because 50 is less than
        // 600.
        val short = TestBackend.await(seats.joinMelsaLorMatching(Game.RALSATRA.type, MicIndex.fromIndex(2), poor))
        assertEquals(ServerCode.GAME_COIN_NOT_ENOUGH.code, (short as ApiResult.Failure).error.serverCode)
        backend.signIn("ralsatra-guest")
        seatsPage.requireView().findViewById<View>(R.id.mic_2).performClick()
        // The guest's tap on seat 2 goes through the seats page, since the guest is now the
        // signed-in user.
        waitFor { seatOf(guest) == 2 }
        backend.signIn("ralsatra-late")
        // With seats 1 and 2 taken the game is full, so the late player's request is refused with
        // GAME_PEOPLE_LIME.
        val full = TestBackend.await(seats.joinMelsaLorMatching(Game.RALSATRA.type, MicIndex.fromIndex(1), late))
        assertEquals(ServerCode.GAME_PEOPLE_LIME.code, (full as ApiResult.Failure).error.serverCode)

        // the owner starts it: each player pays the fee, and the start moves the page on to the game
        backend.signIn("ralsatra-owner")
        // The operation button on the seats page starts the game as the owner.
        seatsPage.requireView().findViewById<View>(R.id.op_btn).performClick()
        // Each of the two players pays 600 out of 1000, leaving 400.
        waitFor { coins(owner) == 400L && coins(guest) == 400L }
        waitFor { page.childFragmentManager.fragments.any { it is RalsatraGameFragment } }
        val gameId = roomService.melsaLorController.currentGame!!.gameId
        // the game page enters the started game with its players through the module's ralsatra view model
        val ralsatra = RalsatraModule.getViewModel(activity) as RalsatraViewModel
        // The start data must list exactly the two seated players, and its game id must match the
        // room's current game.
        waitFor { ralsatra.getStartDataLiveData().value?.playerMap?.keys == setOf(owner, guest) }
        assertEquals(gameId, ralsatra.getStartDataLiveData().value!!.gameId)
        waitFor { ralsatra.getGameState() is Playing }

        // the guest leaves: the owner is the last player and wins the fees; the page shows the seats again
        backend.signIn("ralsatra-guest")
        assertTrue(runBlocking { getRalsatraManager().exitGame(gameId, owner) } is ApiResult.Success)
        // With the guest gone the owner is the last player and takes both fees: 400 left plus 2 ×
        // 600 gives 1600, while the guest stays at 400.
        waitFor { coins(owner) == 1600L }
        assertEquals(400L, coins(guest))
        // The page swaps back to the seats page once the game is over.
        waitFor { page.childFragmentManager.fragments.any { it is RalsatraPrepareFragment } }

        backend.signIn("ralsatra-owner")
        // Cleanup: the room is left and the activity destroyed, with idling so their callbacks
        // run; then the backend's game and room for this owner are removed under the state lock.
        runBlocking { roomService.channelHost.tryLeaveRoom(LeaveRoomReason.INITIATIVE) }
        controller.pause().stop().destroy()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        synchronized(backend.standIn.state) {
            backend.standIn.http.melsaLors.games.remove(owner)
            backend.standIn.state.rooms.remove(owner)
        }
    }

    @Test
    fun theViewModelOffersThePlatformsBetsCreatesTheRoomsGameWithTheChosenOneAndTakesAPlayerOutOfIt() {
        val owner = backend.signIn("ralsatra-vm-owner").uid
        // Bets of 200 and 500 here differ from the other test's, so the options checked below can
        // only come from this fetch.
        backend.standIn.http.games.betCoins[Game.RALSATRA.type] =
            mapOf(RalsatraGameType.MATCH.type to mapOf(RalsatraGameMode.CLASSIC.mode to listOf(200, 500)))
        GameModule.resetGameState()
        backend.standIn.state.join(owner, owner)
        backend.standIn.http.wallet.gameCoins[owner] = 1000L
        val network = App.instance.networkService as NetworkService
        TestBackend.reconnect()
        waitFor { network.connectState == ISocket.ConnectState.CONNECTED }
        runBlocking { roomService.channelHost.joinChannelAsync(JoinRoomReq(owner, "test")) }
        waitFor { RoomModule.getRoomId() == owner.toString() }

        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val ralsatra = RalsatraModule.getViewModel(controller.get()) as RalsatraViewModel
        // The options are read after getBetCoins has answered, so that they come from this fetch.
        assertTrue(TestBackend.await(ralsatra.getBetCoins()) is ApiResult.Success)
        assertEquals(listOf(200, 500), ralsatra.getBetCoinOptions())
        // Classic mode at 500, the second offered bet, sets the fee that the game is then created
        // with.
        ralsatra.setModeValue(RalsatraGameMode.CLASSIC, 500)
        assertTrue(TestBackend.await(ralsatra.createMelsaLor(owner)) is ApiResult.Success)
        waitFor { roomService.melsaLorController.currentGame?.gameFee == 500 }

        // the owner takes the game's first seat and exits the game: the exit is heard and his seat is free again
        assertTrue(TestBackend.await(RoomSeatViewModel().joinMelsaLorMatching(Game.RALSATRA.type, MicIndex.fromIndex(1), owner)) is ApiResult.Success)
        waitFor { seatOf(owner) == 1 }
        assertTrue(TestBackend.await(ralsatra.exitGame()) is ApiResult.Success)
        // The seat is free as soon as exitGame has answered, so no wait is needed before this
        // check.
        assertEquals(null, seatOf(owner))

        runBlocking { roomService.channelHost.tryLeaveRoom(LeaveRoomReason.INITIATIVE) }
        controller.pause().stop().destroy()
        // The game and room keyed by the owner are removed under the state lock, as in the first
        // test.
        synchronized(backend.standIn.state) {
            backend.standIn.http.melsaLors.games.remove(owner)
            backend.standIn.state.rooms.remove(owner)
        }
    }

    @Test
    fun theResultDialogListsThePlayersWithTheWinnersCoinsAndAsksALoserForFriendship() {
        val loser = backend.signIn("ralsatra-result-loser").uid
        // The winner signs in last, so the dialog below is seen as the winner, and its title must
        // read You win.
        val winner = backend.signIn("ralsatra-result-winner").uid
        // The results list the winner with 1200 coins first and the loser with 0, and the players
        // map gives each of them a name.
        val data = GameResultDialogData(listOf(GamePlayerResult(winner, true, 1200), GamePlayerResult(loser, false, 0)))
        data.players[winner] = GamePlayerInfo(winner, "winner")
        data.players[loser] = GamePlayerInfo(loser, "loser")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The result data goes in as a parcelable argument under extra_result_data.
        val dialog = RalsatraGameResultDialog().apply { arguments = android.os.Bundle().apply { putParcelable("extra_result_data", data) } }
        dialog.show(activity.supportFragmentManager)
        waitFor { dialog.view != null }
        val view = dialog.requireView()
        assertEquals("You win", view.findViewById<TextView>(R.id.tv_title).text.toString())
        val rows = view.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_result)
        // The test waits until both rows exist, then reads them in list order: the winner's row
        // first and the loser's second.
        waitFor { rows.childCount == 2 }
        val winnerRow = rows.getChildAt(0)
        assertEquals("winner", winnerRow.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("1200", winnerRow.findViewById<TextView>(R.id.tv_coins).text.toString())
        val loserRow = rows.getChildAt(1)
        // The loser's coin area is hidden, since the loser's result carries 0 coins.
        assertEquals(View.GONE, loserRow.findViewById<View>(R.id.cl_coins).visibility)
        // the winner asks the loser for friendship from the loser's row
        loserRow.findViewById<View>(R.id.btn_follow).performClick()
        // The friendship request must leave the pair's relation in APPLYING; the lock keeps the
        // read in step with the backend's writes.
        waitFor { synchronized(backend.standIn.state) { backend.standIn.http.friendApi.relations[setOf(winner, loser)]?.status == FriendApi.Status.APPLYING } }
        // Dismissing with state loss allowed closes the dialog even if the activity's state has
        // already been saved.
        dialog.dismissAllowingStateLoss()
    }
}
