package com.lanlatix.weparty.module.gift

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.lanlatix.frame.router.FragmentHostActivity
import com.lanlatix.weparty.module.gift.data.GiftInfo
import com.lanlatix.weparty.module.gift.view.SendGiftComboView
import com.lanlatix.weparty.wallet.MoneyServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The combo button of a screen that sends gifts: a combo gift sent while no panel shows brings
 * it up, and each tap on it sends the same gift again, counting up.
 */
@RunWith(RobolectricTestRunner::class)
class SendGiftComboCompTest {

    @Test
    fun aTapOnTheComboSendsTheGiftAgain() {
        val state = MoneyServer.backend.state
        val receiver = state.login("combo-receiver-${System.nanoTime()}").uid
        val uid = MoneyServer.signIn("combo-sender-${System.nanoTime()}")
        state.profiles[uid]!!.coins = 100
        // Frames run only as the test moves the clock, so the combo's 3 s countdown stays running.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(
            FragmentHostActivity::class.java,
            Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, Fragment::class.java.name)
        ).setup().get()
        val comboView = SendGiftComboView(activity)
        activity.addContentView(comboView, android.view.ViewGroup.LayoutParams(200, 200))
        SendGiftComboComp(activity, comboView).attach()
        val giftViewModel = GiftModule.getGiftViewModel(activity)!!
        giftViewModel.updateFlag(false)
        val rose = GiftInfo(id = 1, price = 10, name = "rose", isComboGift = 1)

        giftViewModel.sendGift(setOf(receiver), rose, 1, 0, false)
        MoneyServer.await { comboView.takeIf { it.visibility == View.VISIBLE } }
        assertEquals("x1", comboView.binding.comboTipText.text.toString())

        comboView.performClick()
        MoneyServer.await { comboView.binding.comboTipText.text.toString().takeIf { it == "x2" } }
        assertEquals(80L, state.profiles[uid]!!.coins)
        assertEquals(20L, state.profiles[receiver]!!.diamonds)

        // Once the countdown runs out, the combo ends: the button hides.
        ShadowChoreographer.setPaused(false)
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(View.GONE, comboView.visibility)
    }
}
