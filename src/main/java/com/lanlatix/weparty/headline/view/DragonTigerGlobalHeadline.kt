/*
 * Renders a dragon-tiger reward broadcast in the same common headline layout. bind checks the
 * broadcast's uri, then bindHeadlineData loads the background animation. It also sets both the
 * left content block and the button to 54% height, hides the right icon and builds a win message
 * that names the game and colors the coin amount. Tapping the button reports
 * DRAGON_TIGER_FIGHT_REWARD_NOTIFY to the inherited headlineOpListener.
 */
package com.lanlatix.weparty.headline.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.ext.applySpan
import com.lanlatix.weparty.headline.R
import com.lanlatix.weparty.module.headline.view.BaseHeadlineView
import com.lanlatix.weparty.module.room.data.RoomNotifyType
import headline.binding.CommonHeadlineBinding
import app.room.notify.DragonTigerFightRewardNotify
import app.room.notify.GlobalRoomBroadcastNotify
import app.ui.utils.setInvisible

class DragonTigerGlobalHeadline @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHeadlineView(context, attrs, defStyleAttr) {

    /**
     * This binding is inflated and attached to this view once, and every later bind reuses it.
     */
    private val binding = CommonHeadlineBinding.inflate(LayoutInflater.from(context), this, true)

    private fun handleRightBtnClick(v: View) {
        headlineOpListener?.onHeadlineRightBtnClick(RoomNotifyType.DRAGON_TIGER_FIGHT_REWARD_NOTIFY, null)
    }

    /**
     * bindHeadlineData calls this first, so a successful bind always shows this view's own
     * background asset.
     */
    fun loadBackgroundSvga() {
        binding.svgaBg.setAsset("headline_dragon_tiger_fight_global.svga")
    }

    fun bindHeadlineData(data: DragonTigerFightRewardNotify?) {
        // A null payload returns before any layout or content change, so the previous state stays
        // on screen.
        data ?: return
        loadBackgroundSvga()
        // updateLayoutParams writes the changed params back to the view. Using the same 0.54 value
        // for both the left block and the button gives them the same height share on every bind.
        binding.clLeftContent.updateLayoutParams<ConstraintLayout.LayoutParams> {
            matchConstraintPercentHeight = 0.54f
        }

        binding.btnPlay.updateLayoutParams<ConstraintLayout.LayoutParams> {
            matchConstraintPercentHeight = 0.54f
        }
        binding.ivAvatar.setImageUrl(data.rewardUidImgUrl)
        binding.tvName.text = data.rewardUidName
        // This headline shows no right-side icon, unlike the BriroNix variant that uses the same
        // layout.
        binding.ivRightIcon.setInvisible()
        binding.btnPlay.text = ResourceUtils.getString(R.string.headline_go)
        // The coin amount is turned into text once and used both as a format argument and as the
        // search target for coloring. For example, rewardCoin 2500 makes "2500" appear in the
        // message, and those four characters are colored.
        val win = data.rewardCoin.toString()
        val content = ResourceUtils.getString(R.string.headline_win, win, ResourceUtils.getString(com.lanlatix.weparty.R.string.common_game_dragon_tiger))
        val spanContent = SpannableStringBuilder(content)
        val winIndex = content.indexOf(win)
        spanContent.applySpan(ForegroundColorSpan(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FFFFEF29)), winIndex, winIndex + win.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.tvContent.text = spanContent
        // The listener is replaced on each bind, so a rebound view reports only once per tap.
        binding.btnPlay.setOnClickListener { handleRightBtnClick(it) }
    }

    override fun bind(notify: GlobalRoomBroadcastNotify) {
        if (notify.broadcastUri == RoomNotifyType.DRAGON_TIGER_FIGHT_REWARD_NOTIFY.uri) {
            bindHeadlineData(notify.dragonTigerFightRewardNotify)
        }
    }
}
