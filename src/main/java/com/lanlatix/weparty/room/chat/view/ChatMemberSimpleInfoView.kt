/*
 * A compact user row showing avatar, official badge, level and VIP medal, filled by bindUserInfo;
 * avatar taps reach the avatarClick callback, read at tap time.
 */
package com.lanlatix.weparty.room.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import roombinding.ChatMemberSimpleInfoBinding
import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.profile.data.UserInfo
import syvitix.bindVipMedal

class ChatMemberSimpleInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val binding: ChatMemberSimpleInfoBinding =
        ChatMemberSimpleInfoBinding.inflate(LayoutInflater.from(context), this, true)

    var avatarClick: (() -> Unit)? = null

    init {
        binding.avatar.setOnClickListener {
            avatarClick?.invoke()
        }
    }

    /**
     * A null user gets the default avatar, hidden badge and level 0; the VIP medal is bound in
     * both cases, with level 0 for a null user.
     */
    fun bindUserInfo(userInfo: UserInfo?) {
        if (userInfo == null) {
            binding.avatar.setActualImageResource(R.drawable.common_default_avatar_ic)
            binding.officialIcon.visibility = GONE
            binding.levelView.setLevel(0)
        } else {
            binding.avatar.setImageUrl(userInfo.url)
            binding.officialIcon.visibility = if (userInfo.isOfficial) VISIBLE else GONE
            binding.levelView.setLevel(userInfo.level)
        }
        bindVipMedal(userInfo?.vipLevel ?: 0, binding.ivVipMedal)
    }
}
