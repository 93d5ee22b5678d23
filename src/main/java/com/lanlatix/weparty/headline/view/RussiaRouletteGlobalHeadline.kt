/*
 * Shows a global headline banner for a Russia roulette win, using the shared common headline
 * layout. bind forwards lotteryRewardNotify only for RUSSIA_ROULETTE_REWARD_NOTIFY. bindData
 * adjusts the percent heights of the left content and play button, fills the avatar and name, and
 * calls setInvisible on the right icon. It then formats a win description from the amount and the
 * game name, colours the amount, and makes the play button report the same notify type to
 * headlineOpListener.
 */
package com.lanlatix.weparty.headline.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import headline.binding.CommonHeadlineBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.ext.SpannableExt
import com.lanlatix.weparty.headline.R
import com.lanlatix.weparty.module.headline.view.BaseHeadlineView
import com.lanlatix.weparty.module.room.data.RoomNotifyType
import app.room.notify.GlobalRoomBroadcastNotify
import app.room.notify.LotteryRewardNotify
import app.ui.utils.setInvisible

class RussiaRouletteGlobalHeadline @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHeadlineView(context, attrs, defStyleAttr) {
    @JvmField
    val binding = CommonHeadlineBinding.inflate(LayoutInflater.from(context), this, true)

    private fun setBackgroundSvga() {
        binding.svgaBg.setAsset("headline_russia_roulette_global.svga")
    }

    private fun bindData(data: LotteryRewardNotify?) {
        data ?: return
        setBackgroundSvga()
        // Same layout constraint value for the left content and the play button
        binding.clLeftContent.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // Applied on each bind rather than in the layout file, so this banner changes only its
            // own instance of the shared layout.
            matchConstraintPercentHeight = 0.54f
        }
        binding.btnPlay.updateLayoutParams<ConstraintLayout.LayoutParams> {
            matchConstraintPercentHeight = 0.54f
        }
        binding.ivAvatar.setImageUrl(data.rewardUidImgUrl)
        binding.tvName.text = data.rewardUidName
        binding.ivRightIcon.setInvisible()
        // The button text is replaced here, while its background stays as inflated.
        binding.btnPlay.text = ResourceUtils.getString(R.string.headline_go)
        val money = data.rewardCoin.toString()
        // The format takes two arguments, the amount and the game name from resources; the span is
        // then placed by searching the full formatted text for the amount.
        val desc = ResourceUtils.getString(
            R.string.headline_win,
            money,
            ResourceUtils.getString(com.lanlatix.weparty.R.string.common_game_russia_roulette)
        )
        val sb = SpannableStringBuilder(desc)
        val index = desc.indexOf(money)
        val span = ForegroundColorSpan(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FFFFEF29))
        SpannableExt.applySpan(sb, span, index, index + money.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.tvDesc.text = sb

        binding.btnPlay.setOnClickListener {
            // The click passes no extras, unlike the red packet banner, which sends a room Bundle.
            headlineOpListener?.onHeadlineRightBtnClick(RoomNotifyType.RUSSIA_ROULETTE_REWARD_NOTIFY, null)
        }
    }

    /**
     * Any other broadcastUri leaves the view unchanged.
     */
    override fun bind(notify: GlobalRoomBroadcastNotify) {
        when (notify.broadcastUri) {
            RoomNotifyType.RUSSIA_ROULETTE_REWARD_NOTIFY.uri -> {
                bindData(notify.lotteryRewardNotify)
            }
        }
    }
}
