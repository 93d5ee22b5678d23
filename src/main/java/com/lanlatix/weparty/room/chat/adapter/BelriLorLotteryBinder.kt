/*
 * Renders a lucky-gift reward chat message as one line: an icon plus a localized sentence built
 * from the winner's name, the gift's name and the reward ratio, with each of those three parts
 * recolored in the brand font color. The holder is inflated once in onCreateViewHolder, and each
 * onBindViewHolder reads all values from the notify object inside the message's BelriLorContent.
 */
package com.lanlatix.weparty.room.chat.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import app.room.binding.RouletteMessageBinding
import chat.content.ChatMessage
import chat.content.BelriLorContent
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.ext.SpannableExt
import com.lanlatix.frame.style.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder

/**
 * 幸运奖励消息
 */
class BelriLorLotteryBinder : MultiTypeBinder<ChatMessage, BaseViewHolder<RouletteMessageBinding>>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<RouletteMessageBinding> {
        val binding = RouletteMessageBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<RouletteMessageBinding>, item: ChatMessage) {
        // Content that is not BelriLorContent leaves the holder unbound, so it keeps the text it
        // showed before.
        val content = item.content as? BelriLorContent ?: return
        val notify = content.notify
        val nickName = notify.userInfo.name
        val giftName = notify.giftInfo.name
        val lotteryRatio = notify.lotteryRatio
        val color = ResourceUtils.getColor(R.color.color_font_white_brand_primary)
        holder.binding.rouletteIcon.setImageResource(com.lanlatix.weparty.room.R.drawable.room_lucky_gift_small_ic)
        val sp = SpannableStringBuilder(ResourceUtils.getString(
            com.lanlatix.weparty.R.string.common_lucky_congratulations_gift_reward,
            nickName,
            giftName,
            lotteryRatio
        ))
        // 用户名
        if (nickName.isNotEmpty()) {
            // The span covers the first occurrence of the name in the formatted sentence, from its
            // start index to start plus length; for example, name "Ann" found at index 4 colors
            // indices 4 to 6, with end 7 exclusive.
            val fIndex = sp.indexOf(nickName)
            val foregroundSpan = ForegroundColorSpan(color)
            // SPAN_INCLUSIVE_EXCLUSIVE means text inserted at the start of the range takes the
            // color and text inserted at its end does not.
            SpannableExt.applySpan(sp, foregroundSpan, fIndex, fIndex + nickName.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        // 礼物名
        if (giftName.isNotEmpty()) {
            // The gift name is searched from the start of the whole sentence, so its position is
            // found without regard to where the name span ended.
            val fIndex = sp.indexOf(giftName)
            val foregroundSpan = ForegroundColorSpan(color)
            SpannableExt.applySpan(sp, foregroundSpan, fIndex, fIndex + giftName.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        // 倍率
        if (lotteryRatio > 0) {
            val lotteryRatioString = lotteryRatio.toString()
            val fIndex = sp.indexOf(lotteryRatioString)
            val foregroundSpan = ForegroundColorSpan(color)
            SpannableExt.applySpan(sp, foregroundSpan, fIndex, fIndex + lotteryRatioString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        holder.binding.message.text = sp
    }
}
