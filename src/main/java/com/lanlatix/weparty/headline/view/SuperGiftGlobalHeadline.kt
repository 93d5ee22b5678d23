/*
 * Shows a global banner for a super gift reward. bind filters the broadcast by URI, and bindData,
 * which callers may also invoke directly, fills in the user details, a line with the gift name
 * recolored, the gift icon and a play button. It then shows the background and sets its animation
 * asset, and the play button reports a super gift click to the listener.
 */
package com.lanlatix.weparty.headline.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.room.notify.GlobalRoomBroadcastNotify
import app.room.notify.SuperGiftRewardNotify
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.ext.applySpan
import com.lanlatix.weparty.headline.R
import com.lanlatix.weparty.module.headline.view.BaseHeadlineView
import com.lanlatix.weparty.module.room.data.RoomNotifyType
import headline.binding.CommonHeadlineBinding

class SuperGiftGlobalHeadline @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseHeadlineView(context, attrs, defStyleAttr) {

    private val binding = CommonHeadlineBinding.inflate(LayoutInflater.from(context), this, true)

    override fun bind(data: GlobalRoomBroadcastNotify) {
        if (data.broadcastUri == RoomNotifyType.SuperGift.uri) {
            bindData(data.superGiftRewardNotify)
        }
    }

    fun bindData(data: SuperGiftRewardNotify?) {
        // A null payload returns early and leaves the background and any earlier content
        // unchanged.
        data ?: return
        binding.ivAvatar.setImageUrl(data.userAvatarUrl)
        binding.tvUserName.text = data.userName
        val content = ResourceUtils.getString(R.string.headline_super_gift_reward, data.goodsName)
        val spannableString = SpannableStringBuilder(content)
        // The span covers the first match of the gift name. For "Rose" found at index 6, it spans
        // 6 to 10.
        val start = content.indexOf(data.goodsName)
        val end = start + data.goodsName.length
        val coinColor = ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FFFFEF29)
        spannableString.applySpan(ForegroundColorSpan(coinColor), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.tvContent.text = spannableString
        binding.ivRightIcon.setImageUrl(data.goodsIconUrl)
        binding.btnPlay.text = ResourceUtils.getString(R.string.headline_play)
        binding.btnPlay.setOnClickListener {
            headlineOpListener?.onHeadlineRightBtnClick(RoomNotifyType.SuperGift, null)
        }
        // The background is made visible before its asset is set, on every bind that gets this
        // far.
        binding.svgaBg.visibility = View.VISIBLE
        binding.svgaBg.setAsset("headline_super_gift_global.svga")
    }
}
