package com.lanlatix.weparty.gift.manager

import app.gift.notify.SendGiftNotify
import com.lanlatix.frame.network.NetworkService
import com.lanlatix.frame.network.ISocket
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.gift.data.GiftInfo
import com.lanlatix.weparty.module.gift.data.GiftPageType
import com.lanlatix.weparty.wallet.MoneyServer
import giftlistener.GiftEventListener
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import platform.Result2

/** Sending a gift from the gift panel's list, through the gift manager, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class GiftManagerTest {

    @Test
    fun aSentGiftTakesTheSendersCoinsGivesTheReceiverDiamondsAndIsToldBySocket() {
        val state = MoneyServer.backend.state
        val receiver = state.login("gift-receiver").uid
        val uid = MoneyServer.signIn("gift-sender")
        state.profiles[uid]!!.coins = 100
        val service = App.instance.networkService as NetworkService
        service.onReconnect()
        MoneyServer.await { true.takeIf { service.connectState == ISocket.ConnectState.CONNECTED } }
        var panel: List<GiftInfo>? = null
        val sent = mutableListOf<SendGiftNotify>()
        giftManager.addListener(object : GiftEventListener {
            override fun onGiftListUpdate(gifts: List<GiftInfo>, type: GiftPageType?) {
                if (type == GiftPageType.NORMAL) panel = gifts
            }

            override fun onSendGift(notify: SendGiftNotify) {
                synchronized(sent) { sent += notify }
            }
        })

        giftManager.refreshGiftList()
        val rose = MoneyServer.await { panel }.first { it.name == "rose" }
        val result = runBlocking { giftManager.sendBatchGift(setOf(receiver), rose, 3, 1, false) }

        assertTrue(result.toString(), result is Result2.Success)
        assertEquals(100L - 3 * rose.price, state.profiles[uid]!!.coins)
        assertEquals(3L * rose.price, state.profiles[receiver]!!.diamonds)
        val notify = MoneyServer.await { synchronized(sent) { sent.firstOrNull() } }
        assertEquals(Triple(uid, setOf(receiver), rose.id), Triple(notify.fromUid, notify.toUidSet, notify.gitInfo.id))
    }
}
