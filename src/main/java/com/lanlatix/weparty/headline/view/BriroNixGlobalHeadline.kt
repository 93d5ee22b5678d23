/*
 * Renders a BriroNix broadcast in the common headline layout. bind checks the broadcast's uri
 * before doing anything, then bindBriroNix fills in the background animation, avatar, name, a
 * message with the help count colored, the right icon and a go button. Tapping the button reports
 * RoomNotifyType.BriroNix to the inherited headlineOpListener, and nothing happens when no
 * listener is set.
 */
package com.lanlatix.weparty.headline.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.ext.applySpan
import com.lanlatix.weparty.headline.R
import com.lanlatix.weparty.module.headline.view.BaseHeadlineView
import com.lanlatix.weparty.module.room.data.RoomNotifyType
import headline.binding.CommonHeadlineBinding
import app.room.notify.BriroNixNotify
import app.room.notify.GlobalRoomBroadcastNotify

class BriroNixGlobalHeadline @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHeadlineView(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToRoot set to true makes the common layout a child of this view, so
     * every bind writes into the same child views.
     */
    private val binding = CommonHeadlineBinding.inflate(LayoutInflater.from(context), this, true)

    private fun handleRightBtnClick(v: View) {
        headlineOpListener?.onHeadlineRightBtnClick(RoomNotifyType.BriroNix, null)
    }

    fun bindBriroNix(data: BriroNixNotify?) {
        // A null payload returns early and leaves whatever the previous bind displayed.
        data ?: return
        binding.svgaBg.setAsset("headline_gift_wish_global.svga")
        binding.ivAvatar.setImageUrl(data.rewardUidImgUrl)
        binding.tvName.text = data.rewardUidName
        val helpNum = data.helpNum.toString()
        val content = ResourceUtils.getString(R.string.headline_gift_wish_reward, helpNum)
        val spanContent = SpannableStringBuilder(content)
        // The color goes on the first place the number's text appears in the formatted message.
        // For example, helpNum 12 colors the two characters "12".
        val winIndex = content.indexOf(helpNum)
        spanContent.applySpan(ForegroundColorSpan(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FFFFEF29)), winIndex, winIndex + helpNum.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.tvContent.text = spanContent
        binding.ivRightIcon.setActualImageResource(R.drawable.headline_gift_wish_ic)
        binding.btnPlay.setBackgroundResource(R.drawable.headline_gift_wish_go_btn_bg)
        binding.btnPlay.text = ResourceUtils.getString(R.string.headline_go)
        binding.btnPlay.setTextColor(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FF0D5B57))
        // Each bind replaces the click listener rather than adding another one.
        binding.btnPlay.setOnClickListener { handleRightBtnClick(it) }
    }

    override fun bind(notify: GlobalRoomBroadcastNotify) {
        // Broadcasts of any other type are ignored, and the view keeps its current content.
        if (notify.broadcastUri == RoomNotifyType.BriroNix.uri) {
            bindBriroNix(notify.briroNixNotify)
        }
    }
}
