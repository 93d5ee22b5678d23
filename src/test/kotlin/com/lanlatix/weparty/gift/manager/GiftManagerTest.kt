/*
 * Checks one gift send from start to finish. A receiver and a signed-in sender holding 100 coins
 * are set up on the test backend. The app's socket is reconnected, and the test waits until it
 * reports CONNECTED before a new GiftManager is built and a listener is added to it. Refreshing
 * the gift list fills `panel` with the NORMAL page, and the rose is taken from that page. Sending
 * three roses must succeed, move 3 × price from the sender's coins to the receiver's diamonds,
 * deliver a notify naming sender, receiver and gift, and put three roses on the receiver's gift
 * wall.
 */
package com.lanlatix.weparty.gift.manager

import app.gift.notify.SendGiftNotify
import app.gift.notify.UserGiftInfo
import com.lanlatix.frame.network.ISocket
import com.lanlatix.frame.network.NetworkService
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.gift.GiftModule
import com.lanlatix.weparty.module.gift.data.GiftInfo
import com.lanlatix.weparty.module.gift.data.GiftPageType
import com.lanlatix.weparty.wallet.MoneyServer
import giftlistener.GiftEventListener
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import platform.ApiResult

/** Sending a gift from the gift panel's list, through the gift manager, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class GiftManagerTest {

    @Test
    fun aSentGiftTakesTheSendersCoinsAndReachesTheReceiversDiamondsNotifyAndGiftWall() {
        val state = MoneyServer.backend.state
        val receiver = state.login("gift-receiver-${System.nanoTime()}").uid
        val uid = MoneyServer.signIn("gift-sender-${System.nanoTime()}")
        // A fixed balance lets the coin check below compute what is left; for example, a rose
        // priced 10 leaves 100 - 3 × 10 = 70.
        state.profiles[uid]!!.coins = 100
        val service = App.instance.networkService as NetworkService
        service.onReconnect()
        // `await` polls until its block gives a non-null value, so `true.takeIf` stays null until
        // the socket is connected.
        MoneyServer.await { true.takeIf { service.connectState == ISocket.ConnectState.CONNECTED } }
        // The manager as giftManager makes it; made here, since a manager that an earlier test made
        // listens to that test's socket.
        val manager = GiftManager()
        val panel = AtomicReference<List<GiftInfo>>()
        // Atomic references carry what the listener callbacks set over to the test thread, which
        // reads them through `await`.
        val sent = AtomicReference<SendGiftNotify>()
        manager.addListener(object : GiftEventListener {
            override fun onGiftListUpdate(gifts: List<GiftInfo>, type: GiftPageType?) {
                // Updates for any other page type are ignored, so the rose is looked up only in
                // the normal panel.
                if (type == GiftPageType.NORMAL) panel.set(gifts)
            }

            override fun onSendGift(notify: SendGiftNotify) {
                sent.set(notify)
            }
        })

        manager.refreshGiftList()
        // `first` throws if the loaded list has no gift named "rose".
        val rose = MoneyServer.await { panel.get() }.first { it.name == "rose" }
        // `runBlocking` waits for the suspending send and hands back its ApiResult.
        val result = runBlocking { manager.sendBatchGift(setOf(receiver), rose, 3, 1, false) }

        // The result's text is the failure message, so a failed send shows the backend's answer.
        assertTrue(result.toString(), result is ApiResult.Success)
        assertEquals(100L - 3 * rose.price, state.profiles[uid]!!.coins)
        // The receiver is a new login in this test, so its diamonds hold only this send.
        assertEquals(3L * rose.price, state.profiles[receiver]!!.diamonds)
        // The notify comes over the socket and may arrive after the send's result, so it is
        // awaited rather than read directly.
        val notify = MoneyServer.await { sent.get() }
        assertEquals(Triple(uid, setOf(receiver), rose.id), Triple(notify.fromUid, notify.toUidSet, notify.gitInfo.id))
        val wall = runBlocking { GiftModule.fetchGiftWall(receiver) } as ApiResult.Success
        // The wall must hold exactly one entry, the rose's id with a count of 3.
        assertEquals(listOf(UserGiftInfo(rose.id, 3)), wall.value.data!!.userGiftWall)
    }
}
