/*
 * Renders one mic member request row in a multi-type list, showing the requester's avatar, name,
 * gender, level and VIP labels, plus either a selection icon or agree/reject buttons depending on
 * the item's edit mode. createViewHolder inflates the row binding, and bind passes each item to
 * the holder's bindMember. bindMember stores the user info and request id that the click handlers,
 * installed once in init, read later. When the item's user info is not full, the holder asks the
 * listener to fetch it and applies the result only if the holder still shows that user.
 */
package com.lanlatix.weparty.room.attr.info.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.util.setThrottleClickListener
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.drawabletoolbox.DrawableBuilder
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.profile.data.Gender
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.room.attr.data.EditMode
import com.lanlatix.weparty.room.attr.data.RoomMemberRequest
import app.room.binding.MicMemberRequestBinding
import app.room.member.MemberSelectionListener
import app.ui.utils.gone
import app.ui.utils.dpToPx
import app.ui.utils.visible
import syvitix.SyviTixUtils

class MicMemberRequestDetailInfoViewBinder(
    val listener: MemberSelectionListener
) : MultiTypeBinder<RoomMemberRequest, MicMemberRequestDetailInfoViewBinder.ViewHolder>() {

    // 普通背景
    private val normalBg = lazy {
        // One drawable instance is shared by every row of this binder and is built the first time
        // bindMember reads it.
        DrawableBuilder().rectangle().solidColor(ResourceUtils.getColor(R.color.white))
            .build()
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = MicMemberRequestBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun bind(holder: ViewHolder, item: RoomMemberRequest) {
        holder.bindMember(item)
    }

    inner class ViewHolder(binding: MicMemberRequestBinding) : BaseViewHolder<MicMemberRequestBinding>(binding) {

        /**
         * Both fields are rewritten on every bindMember, so listeners created once act on the item
         * currently shown. Until the first bind they are null, and clicks do nothing.
         */
        private var userInfo: UserInfo? = null
        private var uid: Long? = null

        init {
            binding.root.setOnClickListener {
                userInfo?.let { listener.onMemberClick(it) }
            }
            binding.selectIcon.setOnClickListener {
                userInfo?.let { listener.onMemberSelectClick(it) }
            }
            // Sends the request id as a one-element list with false to reject. The agree button
            // below sends true. Both are throttled with a 1000 ms window.
            binding.rejectButton.setThrottleClickListener(1000L) {
                uid?.let {
                    listener.onMemberApplyClick(listOf(it), false)
                }
            }
            binding.agreeButton.setThrottleClickListener(1000L) {
                uid?.let {
                    listener.onMemberApplyClick(listOf(it), true)
                }
            }
        }

        private fun bindUserInfo(userInfo: UserInfo?) {
            // The null branch sets each view to a default, so a recycled holder does not keep the
            // previous user's avatar, name or labels.
            if (userInfo == null) {
                binding.avatar.setActualImageResource(R.drawable.common_default_avatar_ic)
                binding.nameText.text = ""
                binding.sexIcon.setImageResource(R.drawable.common_gender_female_pink_16_ic)
                binding.levelView.setLevel(0)
                binding.sVipLabel.gone()
                binding.sVipLabel.setSVipLabel(0)
                binding.vipLabel.setVipLabel(0)
                binding.officialIcon.gone()
            } else {
                binding.avatar.setImageUrl(userInfo.url)
                binding.nameText.text = userInfo.name
                SyviTixUtils.bindVipNameShader(userInfo.vipLevel, binding.nameText)
                binding.sexIcon.setImageResource(if (userInfo.gender == Gender.FEMALE.gender) R.drawable.common_gender_female_pink_16_ic else R.drawable.common_gender_male_blue_16_ic)
                binding.levelView.setLevel(userInfo.level)
                binding.sVipLabel.setSVipLabel(userInfo.sVipLevel)
                binding.vipLabel.setVipLabel(userInfo.vipLevel)
                binding.officialIcon.isVisible = userInfo.isOfficial
            }
            // This runs for both branches: null user info hides the merchant label and uses VIP
            // level 0 for the background.
            binding.merchantLabel.isVisible = userInfo?.currencySeller ?: false
            SyviTixUtils.bindVipBackground(userInfo?.vipLevel ?: 0, binding.background)
        }

        fun bindMember(member: RoomMemberRequest) {
            // Any mode other than SELECT or EDIT leaves the select icon and edit group as the
            // previous bind left them.
            when (member.mode) {
                EditMode.SELECT -> {
                    binding.selectIcon.visible()
                    binding.editGroup.gone()
                    if (member.isSelect) {
                        binding.selectIcon.setImageResource(com.lanlatix.weparty.room.R.drawable.room_mic_member_request_select)
                    } else {
                        binding.selectIcon.setImageResource(com.lanlatix.weparty.room.R.drawable.room_mic_member_request_un_select)
                    }
                }

                EditMode.EDIT -> {
                    binding.selectIcon.gone()
                    binding.editGroup.visible()
                }

                else -> {}
            }
            userInfo = member.userInfo
            // This uid field holds the request id, not the user's uid, and it is what agree and
            // reject send.
            uid = member.requestId
            binding.root.background = normalBg.value
            binding.nameText.setTextColor(ResourceUtils.getColor(R.color.color_222222))
            binding.contentLayout.setPadding(16.dpToPx(), 10.dpToPx(), 16.dpToPx(), 10.dpToPx())
            // Full user info is bound at once. Otherwise the views are filled only when the
            // listener's callback returns.
            if (member.userInfo.isFull) {
                bindUserInfo(member.userInfo)
            } else {
                // The local uid is the user's uid and shadows the request-id field. For example,
                // if the holder was bound to user 5 and is rebound to user 8 before the reply
                // arrives, 5 differs from 8 and the reply is dropped.
                val uid = member.userInfo.uid
                listener.getMemberInfo(uid) { userInfo ->
                    // Skip the result if this holder was rebound to another user meanwhile
                    if (uid == this.userInfo?.uid) {
                        bindUserInfo(userInfo)
                    }
                }
            }
        }
    }
}
