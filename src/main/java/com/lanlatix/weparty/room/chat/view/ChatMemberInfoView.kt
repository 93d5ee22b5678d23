/*
 * A chat user header that shows avatar, name, official badge, level, SVIP and VIP labels, a room
 * role label, a new tag and a merchant label, filled by bindUserInfo and updateRoomRole. Taps on
 * avatar or name reach the same avatarClick callback, and resetScroll returns the hsvMadel scroll
 * view to its start offset.
 */
package com.lanlatix.weparty.room.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.room.binding.ChatUserInfoBinding
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.sdk.data.MemberRoomRole
import syvitix.bindVipNameShader

class ChatMemberInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: ChatUserInfoBinding =
        ChatUserInfoBinding.inflate(LayoutInflater.from(context), this, true)

    var avatarClick: (() -> Unit)? = null
    /**
     * On tablets the strip rests at ScreenUtils' tablet offset instead of 0; resetScroll scrolls
     * back to this value.
     */
    private val scrollOffsetX = if (ScreenUtils.isTablet()) ScreenUtils.getTabletScrollOffset() else 0

    init {
        // avatarClick is read at tap time, so it can be set after construction; while it is null,
        // taps do nothing.
        binding.avatar.setOnClickListener {
            avatarClick?.invoke()
        }

        binding.name.setOnClickListener {
            avatarClick?.invoke()
        }
    }

    fun setRoomAdminVisible(isShow: Boolean) {
        binding.ivRoomAdmin.isVisible = isShow
    }

    /**
     * Only OWNER and ADMIN show the label, each with its own drawable; UNKNOWN and AUDIENCE hide
     * it.
     */
    fun updateRoomRole(memberRole: MemberRoomRole) {
        when (memberRole) {
            MemberRoomRole.UNKNOWN -> {
                binding.ivRoomAdmin.setGone()
            }
            MemberRoomRole.OWNER -> {
                binding.ivRoomAdmin.setVisible()
                binding.ivRoomAdmin.setImageResource(R.drawable.room_owner_label_ic)
            }
            MemberRoomRole.ADMIN -> {
                binding.ivRoomAdmin.setVisible()
                binding.ivRoomAdmin.setImageResource(R.drawable.room_admin_label_ic)
            }
            MemberRoomRole.AUDIENCE -> {
                binding.ivRoomAdmin.setGone()
            }
        }
    }

    fun resetScroll() {
        binding.hsvMadel.scrollTo(scrollOffsetX, 0)
    }

    /**
     * A null user resets each field to defaults: placeholder avatar, empty name, hidden badge,
     * zero level and labels; the VIP name shader then gets level 0.
     */
    fun bindUserInfo(userInfo: UserInfo?) {
        if (userInfo == null) {
            binding.avatar.setActualImageResource(com.lanlatix.weparty.R.drawable.common_default_avatar_ic)
            binding.name.text = ""
            binding.ivOfficial.visibility = GONE
            binding.levelView.setLevel(0)
            binding.vSVipLevel.setSVipLabel(0)
            binding.vVipLevel.setVipLabel(0)
        } else {
            binding.avatar.setImageUrl(userInfo.url)
            binding.name.text = userInfo.name
            binding.ivOfficial.visibility = if (userInfo.isOfficial) VISIBLE else GONE
            binding.levelView.setLevel(userInfo.level)
            binding.vSVipLevel.setSVipLabel(userInfo.sVipLevel)
            binding.vVipLevel.setVipLabel(userInfo.vipLevel)
        }
        bindVipNameShader(userInfo?.vipLevel ?: 0, binding.name)

        val selfInfo = ProfileModule.getSelfUserInfo()
        // The new tag shows only when both the current user's own info and this user have
        // showNewTag true; a null on either side hides it.
        if (selfInfo?.showNewTag == true && userInfo?.showNewTag == true) {
            binding.tvNew.visibility = VISIBLE
        } else {
            binding.tvNew.visibility = GONE
        }

        // Shows the merchant label only when currencySeller is true; a null user hides it.
        if (userInfo?.currencySeller == true) {
            binding.merchantLabel.visibility = VISIBLE
        } else {
            binding.merchantLabel.visibility = GONE
        }
    }
}
