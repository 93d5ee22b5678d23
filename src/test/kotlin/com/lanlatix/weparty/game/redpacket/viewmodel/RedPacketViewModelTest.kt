/*
 * Drives a room red packet through RedPacketViewModel against the MoneyServer backend. The first
 * test signs in an owner, puts the owner and a guest in the owner's room, sends 1000 coins for two
 * grabs, grabs as each user and reads the grab records. The second test checks that a packet above
 * the balance is refused and nothing is charged. Backend state is shared between tests, so each
 * test logs in users with nanoTime-based names and leaves its room at the end.
 */
package com.lanlatix.weparty.game.redpacket.viewmodel

import com.lanlatix.weparty.account.login.manager.loginManager
import com.lanlatix.weparty.module.game.data.RedPacketHasGrabbed
import com.lanlatix.weparty.module.wallet.WalletModule
import com.lanlatix.weparty.module.wallet.data.Currency
import com.lanlatix.weparty.module.wallet.data.CurrencyNotSufficientError
import com.lanlatix.weparty.wallet.MoneyServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import platform.ApiResult

/** A room's red packet from sending to the grabs' result, through the app's red packet view model. */
@RunWith(RobolectricTestRunner::class)
class RedPacketViewModelTest {

    @Test
    fun aSentRedPacketIsGrabbedOnceEachAndItsRecordsAddUp() {
        val backend = MoneyServer.backend
        // The guest is only logged in on the backend, while the owner is signed in to the app, so
        // the view model's calls run as the owner until the token is switched.
        val guest = backend.state.login("rp-guest-${System.nanoTime()}").uid
        val owner = MoneyServer.signIn("rp-owner-${System.nanoTime()}")
        val roomId = backend.state.join(owner, owner)!!.roomId
        backend.state.join(guest, roomId)
        val coins = backend.state.profiles[owner]!!.coins
        // Loads the coin balance into the wallet before any send, which the balance check in the
        // second test depends on.
        runBlocking { WalletModule.queryBalance(Currency.Coin) }
        val viewModel = RedPacketViewModel()

        // Asks for 1000 coins split into 2 grabs; on success the result's value is the packet id
        // used below.
        val sent = viewModel.sendRedPacket(roomId, 1000, 2)
        val id = (MoneyServer.await { sent.value } as ApiResult.Success).value
        assertEquals(coins - 1000, backend.state.profiles[owner]!!.coins)
        val first = viewModel.grabRedPacket(id, roomId)
        val mine = (MoneyServer.await { first.value } as ApiResult.Success).value
        val again = viewModel.grabRedPacket(id, roomId)
        // A second grab by the same user must fail with RedPacketHasGrabbed.
        assertEquals(RedPacketHasGrabbed::class, MoneyServer.await { again.value }.let { (it as ApiResult.Failure).error::class })

        // Puts the guest's backend token into the login manager, so the next grab runs as the
        // guest.
        loginManager().setToken(backend.state.accounts.values.first { it.uid == guest }.token)
        val theirs = viewModel.grabRedPacket(id, roomId)
        val guestGrab = (MoneyServer.await { theirs.value } as ApiResult.Success).value
        // Two grabs of a 2-grab packet hand out the whole 1000, for example 600 + 400.
        assertEquals(1000, mine.grabCoin.toInt() + guestGrab.grabCoin.toInt())

        viewModel.getRedPacketGrabRecords(roomId, id)
        val (info, records) = (MoneyServer.await { viewModel.observeGrabRecords().value } as ApiResult.Success).value
        assertEquals(2, info.grabbedNum)
        // Records are expected in grab order: the owner first, then the guest.
        assertEquals(listOf(owner to mine.grabCoin, guest to guestGrab.grabCoin), records.map { it.grabUid to it.grabCoin })
        backend.state.leave(owner, roomId)
        backend.state.leave(guest, roomId)
    }

    @Test
    fun aRedPacketWorthMoreThanTheBalanceIsRefusedBeforeItIsSent() {
        val backend = MoneyServer.backend
        val owner = MoneyServer.signIn("rp-poor-owner-${System.nanoTime()}")
        val roomId = backend.state.join(owner, owner)!!.roomId
        // The balance is set to 500 on the backend before the query at the next line loads it into
        // the wallet.
        backend.state.profiles[owner]!!.coins = 500
        runBlocking { WalletModule.queryBalance(Currency.Coin) }

        val sent = RedPacketViewModel().sendRedPacket(roomId, 1000, 2)
        assertEquals(CurrencyNotSufficientError::class, (MoneyServer.await { sent.value } as ApiResult.Failure).error::class)
        // The send is refused before it reaches the backend, so the balance stays at 500.
        assertEquals(500L, backend.state.profiles[owner]!!.coins)
        backend.state.leave(owner, roomId)
    }
}
