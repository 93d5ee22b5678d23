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

    /** Its host in a room: whether gifts show, the gift module's set-up, and the end of a combo's notice. */
    interface Listener {
        fun isGiftEnabled(): Boolean

        fun prepareGiftModule()

        /** The notice of the combo [groupKey] went; [isFirstChannel] when it was the top one. */
        fun onGiftGroupFinished(isFirstChannel: Boolean, groupKey: String)
    }

    var listener: Listener? = null

    init {
        orientation = VERTICAL
    }

    fun showNotice(
        giftIcon: String,
        giftCount: Int,
        fromMember: UserInfo,
        toMember: UserInfo,
        sendBackpackItemNotify: BackpackItemNotify? = null,
        sendGiftNotify: SendGiftNotify? = null
    ) {
        if (listener?.isGiftEnabled() == false) return
        val comboFlag = sendGiftNotify?.comboFlag
        val view = comboFlag?.let { comboNotices[it] } ?: SendGiftNoticeView(context).also {
            addView(it)
            if (comboFlag != null) comboNotices[comboFlag] = it
        }
        val notice = SendGiftNotice(giftIcon, giftCount, fromMember, toMember, sendGiftNotify, sendBackpackItemNotify)
        view.showNotice(fromMember, toMember, sendBackpackItemNotify, sendGiftNotify, notice)
        // Each show restarts the notice's time.
        scheduleRemoval(view, comboFlag)
    }

    /** The animation of [sendGiftNotify]'s gift started: its combo's notice stays its full time from now. */
    fun onGiftEffectStart(sendGiftNotify: SendGiftNotify) {
        val comboFlag = sendGiftNotify.comboFlag ?: return
        comboNotices[comboFlag]?.let { scheduleRemoval(it, comboFlag) }
    }

    private fun scheduleRemoval(view: SendGiftNoticeView, comboFlag: String?) {
        mainHandler().removeCallbacksAndMessages(view)
        mainHandler().postAtTime({
            val isFirstChannel = indexOfChild(view) == 0
            removeView(view)
            comboFlag?.let {
                comboNotices.remove(it)
                listener?.onGiftGroupFinished(isFirstChannel, it)
            }
        }, view, SystemClock.uptimeMillis() + SHOW_MILLIS)
    }

    companion object {
        const val SHOW_MILLIS = 3000L
    }
}
