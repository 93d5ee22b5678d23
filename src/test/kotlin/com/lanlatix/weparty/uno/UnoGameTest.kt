package com.lanlatix.weparty.uno

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.network.EventListener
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
import com.lanlatix.weparty.module.weldadex.uno.data.UnoGameMode
import com.lanlatix.weparty.module.weldadex.uno.data.UnoGameType
import com.lanlatix.weparty.room.chatroom.page.uno.UnoGameFragment
import com.lanlatix.weparty.room.chatroom.page.uno.UnoPrepareFragment
import com.lanlatix.weparty.room.chatroom.page.uno.UnoRoomPageFragment
import com.lanlatix.weparty.room.data.LeaveRoomReason
import com.lanlatix.weparty.room.game.viewmodel.MelsaLorViewModel
import com.lanlatix.weparty.room.micseat.viewmodel.RoomSeatViewModel
import com.lanlatix.weparty.room.sdk.service.roomService
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import com.lanlatix.weparty.uno.dialog.create.UnoCreateDialog
import com.lanlatix.weparty.uno.dialog.result.UnoGameResultDialog
import com.lanlatix.weparty.uno.fragment.GameFragment
import com.lanlatix.weparty.uno.manager.UnoManager
import com.lanlatix.weparty.uno.manager.getUnoManager
import com.lanlatix.weparty.uno.viewmodel.UnoViewModel
import com.lanlatix.weparty.module.weldadex.uno.UnoModule
import com.lanlatix.weparty.module.game.GameModule
import com.lanlatix.weparty.zalvovo.data.Game
import com.lanlatix.weparty.zalvovo.web.ZalvoVoWebView
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.junit.runner.RunWith
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import platform.ApiResult
import room.protocol.JoinRoomReq
import standin.TestBackend

/** A room's UNO game through its create dialog, the seats (a player short of game coins refused), the UNO manager, the game page's bridge, the settings' exit and the stand-in's game platform. */
@RunWith(RobolectricTestRunner::class)
class UnoGameTest {
    private val backend = AccountBackend()
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()
    private val coins = { uid: Long -> backend.standIn.http.wallet.gameCoins[uid] ?: 0L }

    @Test
    fun aGameCreatedFromItsDialogIsJoinedStartedWonAndItsResultShown() {
        val guest = backend.signIn("uno-guest").uid
        val broke = backend.signIn("uno-broke").uid
        val poor = backend.signIn("uno-poor").uid
        val owner = backend.signIn("uno-owner").uid
        backend.standIn.http.games.betCoins[Game.UNO.type] =
            mapOf(UnoGameType.MATCH.type to mapOf(UnoGameMode.CLASSIC.mode to listOf(100, 200)))
        // the app asks for them anew, as when its home page starts
        GameModule.resetGameState()
        backend.standIn.state.join(owner, owner)
        listOf(guest, broke, poor).forEach { backend.standIn.state.join(it, owner) }
        // the players have game coins, which the game takes its bets in
        listOf(guest, broke, owner).forEach { backend.standIn.http.wallet.gameCoins[it] = 1000L }
        backend.standIn.http.wallet.gameCoins[poor] = 50L
        val network = App.instance.networkService as NetworkService
        TestBackend.reconnect()
        waitFor { network.connectState == ISocket.ConnectState.CONNECTED }
        runBlocking { roomService.channelHost.joinChannelAsync(JoinRoomReq(owner, "test")) }
        waitFor { RoomModule.getRoomId() == owner.toString() }

        // the owner picks the second bet in the create dialog and creates the game
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Router.build(activity, "/uno/create_dialog").start()
        waitFor { activity.supportFragmentManager.fragments.any { it is UnoCreateDialog } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<UnoCreateDialog>().single()
        waitFor { dialog.requireView().findViewById<TextView>(R.id.bets_count_text).text == "100" }
        dialog.requireView().findViewById<View>(R.id.plus_button).performClick()
        dialog.requireView().findViewById<View>(R.id.confirm_button).performClick()
        waitFor { roomService.melsaLorController.currentGame?.gameFee == 200 }
        assertEquals(Game.UNO.type, roomService.melsaLorController.currentGame!!.game)

        // the room shows the UNO page: the owner and a second player take its seats, and so does a third
        val page = UnoRoomPageFragment.newInstance(-1)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        assertEquals("UNO", page.requireView().findViewById<View>(R.id.v_top_bar).findViewById<TextView>(R.id.tv_title).text.toString())
        val seatsPage = page.childFragmentManager.fragments.filterIsInstance<UnoPrepareFragment>().single()
        seatsPage.requireView().findViewById<View>(R.id.mic_1).performClick()
        waitFor { synchronized(backend.standIn.state) { backend.standIn.state.rooms[owner]?.seats?.get(1) == owner } }
        backend.signIn("uno-guest")
        seatsPage.requireView().findViewById<View>(R.id.mic_2).performClick()
        waitFor { roomService.melsaLorController.isUserSeated(guest) }
        // a player short of the bet is refused a free seat, in the game's words
        backend.signIn("uno-poor")
        ShadowToast.reset()
        seatsPage.requireView().findViewById<View>(R.id.mic_3).performClick()
        waitFor { ShadowToast.shownToastCount() > 0 }
        assertEquals("Not enough game coins (code 2016)", ShadowToast.getTextOfLatestToast())
        backend.signIn("uno-broke")
        val seats = RoomSeatViewModel()
        assertTrue(TestBackend.await(seats.joinMelsaLorMatching(Game.UNO.type, MicIndex.fromIndex(3), broke)) is ApiResult.Success)

        // the third player has spent his coins: the start is refused, and goes through once the owner takes him off his seat
        backend.standIn.http.wallet.gameCoins[broke] = 50L
        backend.signIn("uno-owner")
        val melsaLor = ViewModelProvider(activity, RoomAttrViewModelFactory())[MelsaLorViewModel::class.java]
        val refused = TestBackend.await(melsaLor.startMelsaLor())
        assertEquals(ServerCode.GAME_COIN_NOT_ENOUGH.code, (refused as ApiResult.Failure).error.serverCode)
        assertTrue(TestBackend.await(seats.kickMelsaLorMatching(Game.UNO.type, MicIndex.fromIndex(3), broke)) is ApiResult.Success)
        // The UNO manager hears the socket of the app that made it, an earlier test's maybe: it hears this app's.
        val startListener = UnoManager::class.java.getDeclaredField("startListener").apply { isAccessible = true }.get(getUnoManager()) as EventListener<Any>
        App.instance.networkService.run { unSubscribe(startListener); subscribe(startListener) }
        // the socket's subscribers change on the main thread: done before the start's notice can come
        shadowOf(Looper.getMainLooper()).idle()
        page.requireView().findViewById<View>(R.id.op_btn).performClick()
        waitFor { coins(owner) == 800L && coins(guest) == 800L }

        // the start notice brings up the game's page, its web view bound to the game
        waitFor { page.childFragmentManager.fragments.any { it is UnoGameFragment } }
        val gamePage = page.childFragmentManager.fragments.filterIsInstance<UnoGameFragment>().single()
        waitFor { gamePage.childFragmentManager.fragments.any { it is GameFragment } }
        val webView = gamePage.requireView().findViewById<ZalvoVoWebView>(com.lanlatix.weparty.weldadex.uno.R.id.web_game)

        // the guest leaves: the owner is the last player and wins the fees
        backend.signIn("uno-guest")
        val gameId = backend.standIn.http.melsaLors.games.getValue(owner).gameId
        assertTrue(runBlocking { getUnoManager().exitGame(gameId, owner) } is ApiResult.Success)
        assertEquals(1200L to 800L, coins(owner) to coins(guest))

        // the game's page reports the result through its bridge: the result dialog lists both players
        backend.signIn("uno-owner")
        webView.jsBridge.callNativeMethod(
            """{"method":"showDialog","data":{"type":3,"gameRoster":{"id":1,"plays":[""" +
                """{"id":$owner,"isWin":true,"score":2,"coin":400},{"id":$guest,"isWin":false,"score":0,"coin":0}]}}}"""
        )
        waitFor { page.childFragmentManager.fragments.any { it is UnoGameResultDialog } }
        val result = page.childFragmentManager.fragments.filterIsInstance<UnoGameResultDialog>().single()
        waitFor { result.requireView().findViewById<RecyclerView>(com.lanlatix.weparty.weldadex.uno.R.id.rv_results).adapter?.itemCount == 2 }
        assertEquals("You win", result.requireView().findViewById<TextView>(com.lanlatix.weparty.weldadex.uno.R.id.tv_title).text.toString())

        result.dismissAllowingStateLoss()

        // the owner closes the game from the top bar's settings: its rows show the rules and the exit, which asks first
        page.requireView().findViewById<View>(R.id.iv_setting).performClick()
        val settings = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("Rules" to "Exit", text(settings, R.id.tv_rule) to text(settings, R.id.tv_exit))
        assertTrue(settings.findViewById<View>(R.id.tv_exit).width > 0 && settings.findViewById<View>(R.id.cl_rule).height > 0)
        settings.findViewById<View>(R.id.cl_exit).performClick()
        waitFor { page.childFragmentManager.findFragmentByTag("game_midway_quit_dialog")?.view != null }
        val ask = page.childFragmentManager.findFragmentByTag("game_midway_quit_dialog")!!.requireView()
        generateSequence(listOf(ask)) { it.filterIsInstance<android.view.ViewGroup>().flatMap { g -> (0 until g.childCount).map(g::getChildAt) }.ifEmpty { null } }
            .flatten().first { it is TextView && it.text.toString() == "Yes" }.performClick()
        waitFor { synchronized(backend.standIn.state) { backend.standIn.http.melsaLors.games[owner] == null } }
        runBlocking { roomService.channelHost.tryLeaveRoom(LeaveRoomReason.INITIATIVE) }
        activity.finish()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        synchronized(backend.standIn.state) {
            backend.standIn.http.melsaLors.games.remove(owner)
            backend.standIn.state.rooms.remove(owner)
        }
    }

    @Test
    fun aPlayerWhoExitsTheGameThroughTheViewModelLeavesItsSeat() {
        val owner = backend.signIn("uno-exit-owner").uid
        backend.standIn.http.games.betCoins[Game.UNO.type] =
            mapOf(UnoGameType.MATCH.type to mapOf(UnoGameMode.CLASSIC.mode to listOf(100, 200)))
        GameModule.resetGameState()
        backend.standIn.state.join(owner, owner)
        backend.standIn.http.wallet.gameCoins[owner] = 1000L
        val network = App.instance.networkService as NetworkService
        TestBackend.reconnect()
        waitFor { network.connectState == ISocket.ConnectState.CONNECTED }
        runBlocking { roomService.channelHost.joinChannelAsync(JoinRoomReq(owner, "test")) }
        waitFor { RoomModule.getRoomId() == owner.toString() }

        // the owner creates the room's game and takes its first seat
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val uno = UnoModule.obtainViewModel(controller.get()) as UnoViewModel
        assertTrue(TestBackend.await(uno.getBetCoins()) is ApiResult.Success)
        uno.setBetCoin(UnoGameMode.CLASSIC, 100)
        assertTrue(TestBackend.await(uno.createMelsaLor(owner)) is ApiResult.Success)
        waitFor { roomService.melsaLorController.currentGame?.gameFee == 100 }
        assertTrue(TestBackend.await(RoomSeatViewModel().joinMelsaLorMatching(Game.UNO.type, MicIndex.fromIndex(1), owner)) is ApiResult.Success)
        waitFor { roomService.melsaLorController.isUserSeated(owner) }

        // he exits the game: the exit is heard and his seat is free again
        assertTrue(TestBackend.await(uno.exitGame()) is ApiResult.Success)
        assertEquals(0L, synchronized(backend.standIn.state) { backend.standIn.state.rooms.getValue(owner).seats[1] })

        runBlocking { roomService.channelHost.tryLeaveRoom(LeaveRoomReason.INITIATIVE) }
        controller.pause().stop().destroy()
        synchronized(backend.standIn.state) {
            backend.standIn.http.melsaLors.games.remove(owner)
            backend.standIn.state.rooms.remove(owner)
        }
    }
}
