package com.lanlatix.weparty.gift.manager

import app.gift.notify.UserGiftInfo
import com.lanlatix.weparty.module.gift.GiftModule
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
    fun aSentGiftTakesTheSendersCoinsAndReachesTheReceiversDiamondsAndGiftWall() {
        val state = MoneyServer.backend.state
        val receiver = state.login("gift-receiver").uid
        val uid = MoneyServer.signIn("gift-sender")
        state.profiles[uid]!!.coins = 100
        var panel: List<GiftInfo>? = null
        giftManager.addListener(object : GiftEventListener {
            override fun onGiftListUpdate(gifts: List<GiftInfo>, type: GiftPageType?) {
                if (type == GiftPageType.NORMAL) panel = gifts
            }
        })

        giftManager.refreshGiftList()
        val rose = MoneyServer.await { panel }.first { it.name == "rose" }
        val result = runBlocking { giftManager.sendBatchGift(setOf(receiver), rose, 3, 1, false) }

        assertTrue(result.toString(), result is Result2.Success)
        assertEquals(100L - 3 * rose.price, state.profiles[uid]!!.coins)
        assertEquals(3L * rose.price, state.profiles[receiver]!!.diamonds)
        val wall = runBlocking { GiftModule.fetchGiftWall(receiver) } as Result2.Success
        assertEquals(listOf(UserGiftInfo(rose.id, 3)), wall.value.data!!.userGiftWall)
    }
}
