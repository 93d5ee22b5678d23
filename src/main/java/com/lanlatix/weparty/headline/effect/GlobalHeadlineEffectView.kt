/*
 * Plays one global broadcast notify at a time as a headline child chosen by its kind, then reports
 * to the effect player. play picks the view, wires its button and dismiss to the outer listener,
 * binds the notify and schedules finish after SHOW_MILLIS. complete runs on that timer or on
 * dismiss; it clears the view and calls onComplete at most once. stop clears the same state
 * without reporting, so the player learns of an end only through complete.
 */
package com.lanlatix.weparty.headline.effect

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import app.headline.effect.GlobalHeadlineEffectEntity
import app.player.PlayerListener
import app.room.notify.GlobalRoomBroadcastNotify
import com.lanlatix.frame.effect.view.EffectRenderer
import com.lanlatix.weparty.headline.view.BriroNixGlobalHeadline
import com.lanlatix.weparty.headline.view.CommonGlobalHeadline
import com.lanlatix.weparty.headline.view.DailyRechargeRewardGlobalHeadline
import com.lanlatix.weparty.headline.view.DragonTigerGlobalHeadline
import com.lanlatix.weparty.headline.view.LevelUpOtherGlobalHeadline
import com.lanlatix.weparty.headline.view.LevelUpgradeHeadline
import com.lanlatix.weparty.headline.view.LotteryActivityGlobalHeadline
import com.lanlatix.weparty.headline.view.LuckyFruitGlobalHeadline
import com.lanlatix.weparty.headline.view.LuckyProGlobalHeadline
import com.lanlatix.weparty.headline.view.NewSlotGlobalHeadline
import com.lanlatix.weparty.headline.view.NorvoVoGlobalHeadline
import com.lanlatix.weparty.headline.view.RedPacketGlobalHeadline
import com.lanlatix.weparty.headline.view.RussiaRouletteGlobalHeadline
import com.lanlatix.weparty.headline.view.SendBackPackGlobalHeadLine
import com.lanlatix.weparty.headline.view.SendGiftGlobalHeadline
import com.lanlatix.weparty.headline.view.SlotGlobalHeadline
import com.lanlatix.weparty.headline.view.SlotProHeadline
import com.lanlatix.weparty.headline.view.SuperGiftGlobalHeadline
import com.lanlatix.weparty.headline.view.TeenPattiGlobalHeadline
import com.lanlatix.weparty.module.headline.view.BaseHeadlineView
import com.lanlatix.weparty.module.room.data.RoomNotifyType
import effect.EffectSource
import headline.HeadlineOpListener

/**
 * The headline layer's player view for [GlobalHeadlineEffectEntity]: it shows the entity's notify
 * in the headline view of its kind (the notify's broadcast uri) for [SHOW_MILLIS], then tells the
 * player it is done; a headline that asks to be taken down ends at once.
 */
class GlobalHeadlineEffectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), EffectRenderer {

    /**
     * Outer listener for button clicks and dismissals; it is set by setHeadlineOpListener, kept
     * across plays, and may be null.
     */
    private var headlineOpListener: HeadlineOpListener? = null

    private var playerListener: PlayerListener? = null

    /**
     * A single Runnable kept in a field so removeCallbacks cancels exactly the timer that was
     * posted.
     */
    private val finish = Runnable { complete() }

    fun setHeadlineOpListener(listener: HeadlineOpListener?) {
        headlineOpListener = listener
    }

    override val isVisibility: Boolean get() = visibility == VISIBLE

    override fun addToParent(parent: ViewGroup, params: ViewGroup.LayoutParams) = parent.addView(this, params)

    override fun removeFromParent(parent: ViewGroup) = parent.removeView(this)

    override fun setVisibility(visible: Boolean) {
        visibility = if (visible) VISIBLE else GONE
    }

    override fun play(entity: EffectSource<out EffectRenderer>?, listener: PlayerListener?) {
        val notify = (entity as? GlobalHeadlineEffectEntity)?.headlineNotify
        val headline = notify?.let { createHeadline(it) }
        // A missing entity, a missing notify or an unknown kind fails at once with
        // ERROR_NO_HEADLINE. This returns before clearing, so a headline already showing stays
        // with its timer.
        if (headline == null) {
            listener?.onError(ERROR_NO_HEADLINE)
            return
        }
        // Cancels the previous play's timer so it cannot end this new headline early; the previous
        // listener is replaced without being told.
        removeCallbacks(finish)
        removeAllViews()
        headline.headlineOpListener = object : HeadlineOpListener {
            override fun onHeadlineRightBtnClick(type: RoomNotifyType, extras: Bundle?) {
                headlineOpListener?.onHeadlineRightBtnClick(type, extras)
            }

            override fun dismissHeadline() {
                complete()
                headlineOpListener?.dismissHeadline()
            }
        }
        addView(headline, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // Binds the same notify that createHeadline chose the view for.
        headline.bind(notify)
        playerListener = listener
        // For example, a play started at time t ends at t + 6000 ms unless it is dismissed or
        // stopped sooner; a new play restarts the full 6 seconds.
        postDelayed(finish, SHOW_MILLIS)
    }

    /**
     * Unlike complete, stop does not call onComplete, so the player is not told this headline
     * ended.
     */
    override fun stop() {
        removeCallbacks(finish)
        removeAllViews()
        playerListener = null
    }

    /**
     * Shared by the timer and by dismiss; either path removes the pending timer so the other
     * cannot fire a second end.
     */
    private fun complete() {
        removeCallbacks(finish)
        removeAllViews()
        // With no listener left, for example after stop or a second call, it only clears the view,
        // so onComplete runs at most once per play.
        val listener = playerListener ?: return
        // Cleared before onComplete so that a play started from inside onComplete keeps its new
        // listener.
        playerListener = null
        listener.onComplete()
    }

    /** The headline view of the notify's kind; null for a kind no headline view shows. */
    private fun createHeadline(notify: GlobalRoomBroadcastNotify): BaseHeadlineView? {
        // A level-up congratulation takes precedence over the broadcast uri, whatever the uri is.
        if (notify.congratulateUserLevelUpNotify != null) return LevelUpgradeHeadline(context)
        // Each listed uri maps to one view class; any other uri gives null, and play then reports
        // ERROR_NO_HEADLINE.
        return when (notify.broadcastUri) {
            RoomNotifyType.COMMON_GLOBAL_ROOM_BROADCAST_NOTIFY.uri -> CommonGlobalHeadline(context)
            RoomNotifyType.DAILY_RECHARGE_REWARD_NOTIFY.uri -> DailyRechargeRewardGlobalHeadline(context)
            RoomNotifyType.DRAGON_TIGER_FIGHT_REWARD_NOTIFY.uri -> DragonTigerGlobalHeadline(context)
            RoomNotifyType.LuckyFruit.uri -> LuckyFruitGlobalHeadline(context)
            RoomNotifyType.NEW_GREEDY_PRO_REWARD_NOTIFY.uri -> LuckyProGlobalHeadline(context)
            RoomNotifyType.NEW_SLOT_REWARD_NOTIFY.uri -> NewSlotGlobalHeadline(context)
            RoomNotifyType.SendRedPacket.uri -> RedPacketGlobalHeadline(context)
            RoomNotifyType.RUSSIA_ROULETTE_REWARD_NOTIFY.uri -> RussiaRouletteGlobalHeadline(context)
            RoomNotifyType.Slot.uri -> SlotGlobalHeadline(context)
            RoomNotifyType.SlotPro.uri -> SlotProHeadline(context)
            RoomNotifyType.SuperGift.uri -> SuperGiftGlobalHeadline(context)
            RoomNotifyType.TEEN_PATTI_REWARD_NOTIFY.uri -> TeenPattiGlobalHeadline(context)
            RoomNotifyType.BriroNix.uri -> BriroNixGlobalHeadline(context)
            RoomNotifyType.SendGift.uri -> SendGiftGlobalHeadline(context)
            RoomNotifyType.SendBackPack.uri -> SendBackPackGlobalHeadLine(context)
            RoomNotifyType.LEVEL_UP_NOTIFY.uri -> LevelUpOtherGlobalHeadline(context)
            RoomNotifyType.ADMIN_LOTTERY_ACTIVITY_REWARD_NOTIFY.uri -> LotteryActivityGlobalHeadline(context)
            RoomNotifyType.BETTING_PK_NOTIFY.uri -> NorvoVoGlobalHeadline(context)
            else -> null
        }
    }

    private companion object {
        /**
         * How long each headline stays up, in milliseconds: 6 seconds.
         */
        const val SHOW_MILLIS = 6_000L
        /**
         * Passed to onError when no headline view fits the notify.
         */
        const val ERROR_NO_HEADLINE = -1
    }
}
