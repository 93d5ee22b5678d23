package com.lanlatix.weparty.module.gift

import android.app.Activity
import android.widget.TextView
import app.gift.notify.SendGiftNotify
import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.gift.data.GiftInfo
import com.lanlatix.weparty.module.gift.effect.SendGiftNoticeLayout
import com.lanlatix.weparty.module.profile.data.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The send-gift notices: the sends of one combo count up on one notice, another combo gets a
 * notice of its own, and each leaves 3 s after its last send.
 */
@RunWith(RobolectricTestRunner::class)
class SendGiftNoticeLayoutTest {

    @Test
    fun aComboCountsUpOnOneNotice() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = SendGiftNoticeLayout(activity)
        activity.setContentView(layout)
        val from = UserInfo(uid = 1L, name = "alice", url = "", birthday = 0L)
        val to = UserInfo(uid = 2L, name = "bob", url = "", birthday = 0L)
        val rose = GiftInfo(id = 1, price = 10, name = "rose", isComboGift = 1)
        fun send(combo: Int, flag: String) = layout.showNotice(rose.iconUrl, 1, from, to,
            SendGiftNotify(0L, 1L, setOf(2L), rose, 1, 0L, 0L, combo = combo, comboFlag = flag))

        send(1, "a")
        send(2, "a")
        assertEquals(1, layout.childCount)
        assertEquals("x2 ", layout.getChildAt(0).findViewById<TextView>(R.id.tv_combo_count).text.toString())
        assertEquals("alice", layout.getChildAt(0).findViewById<TextView>(R.id.tv_from_name).text.toString())

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        send(1, "b")
        assertEquals(2, layout.childCount)
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS)
        assertEquals(1, layout.childCount)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(0, layout.childCount)
    }
}
