/*
 * Binds one gift notice row. The message content JSON is parsed into CommonMessageContent, and its
 * avatar, name, gift image and count fill the row. The creation time is shown relative to now, and
 * a tap on the avatar opens the giver's profile by uid.
 */
package com.lanlatix.weparty.message.common.giftnotice

import android.view.LayoutInflater
import android.view.ViewGroup
import app.im.session.CommonMessageContent
import app.list.item.GiftNoticeMessageItemData
import com.lanlatix.frame.data.json.fromJson
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.message.MessageTimeFormatter
import com.lanlatix.weparty.message.databinding.ItemGiftNoticeBinding

/** One gift notice: who gave the user which gift, how many, and when; the giver's avatar opens their profile. */
class GiftNoticeItemBinder :
    MultiTypeBinder<GiftNoticeMessageItemData, BaseViewHolder<ItemGiftNoticeBinding>>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        BaseViewHolder(ItemGiftNoticeBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder<ItemGiftNoticeBinding>, item: GiftNoticeMessageItemData) {
        val binding = holder.binding
        // When the content does not parse, the row's views are left as they were and no click
        // listener is set.
        val content = item.message.content.fromJson(CommonMessageContent::class.java) ?: return
        binding.ivAvatar.setImageUrl(content.avatar)
        binding.tvName.text = content.name
        binding.ivGood.setImageUrl(content.goodsImg)
        // A count of 3 shows as "x3".
        binding.tvGoodNum.text = "x${content.num}"
        binding.tvTime.text = MessageTimeFormatter.formatRelativeTime(item.message.createTime)
        // Set on every bind, replacing the earlier listener, so a recycled row opens the current
        // giver's profile.
        binding.ivAvatar.setOnClickListener {
            Router.navigate(it.context, "/userProfile").putLong("extra_uid", content.uid).go()
        }
    }
}
