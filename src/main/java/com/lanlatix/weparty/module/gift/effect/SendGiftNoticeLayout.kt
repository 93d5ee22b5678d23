package com.lanlatix.weparty.module.gift.effect

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.widget.LinearLayout
import app.gift.notify.BackpackItemNotify
import app.gift.notify.SendGiftNotify
import com.lanlatix.frame.util.mainHandler
import com.lanlatix.weparty.module.profile.data.UserInfo

/**
 * The column of send-gift notices over a screen (a room, a moment): each gift sent shows a notice
 * ([SendGiftNoticeView]) of its sender, receiver, gift and count for [SHOW_MILLIS]; the sends of
 * one combo (its comboFlag) count up on the same notice.
 */
class SendGiftNoticeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val comboNotices = HashMap<String, SendGiftNoticeView>()

    init {
        orientation = VERTICAL
    }

    fun showNotice(
        giftIcon: String,
        giftCount: Int,
        fromMember: UserInfo,
        toMember: UserInfo,
        sendGiftNotify: SendGiftNotify? = null,
        sendBackpackItemNotify: BackpackItemNotify? = null
    ) {
        val comboFlag = sendGiftNotify?.comboFlag
        val view = comboFlag?.let { comboNotices[it] } ?: SendGiftNoticeView(context).also {
            addView(it)
            if (comboFlag != null) comboNotices[comboFlag] = it
        }
        val notice = SendGiftNotice(giftIcon, giftCount, fromMember, toMember, sendGiftNotify, sendBackpackItemNotify)
        view.showNotice(fromMember, toMember, sendBackpackItemNotify, sendGiftNotify, notice)
        // Each show restarts the notice's time.
        mainHandler().removeCallbacksAndMessages(view)
        mainHandler().postAtTime({
            removeView(view)
            comboFlag?.let { comboNotices.remove(it) }
        }, view, SystemClock.uptimeMillis() + SHOW_MILLIS)
    }

    companion object {
        const val SHOW_MILLIS = 3000L
    }
}
