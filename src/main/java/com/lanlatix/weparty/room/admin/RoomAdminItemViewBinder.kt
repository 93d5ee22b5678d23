/*
 * Binds UserInfo rows in the room admin list to rows showing an avatar, name, gender icon and
 * remove-admin button. A tap on the row goes to MemberOptionsCallback.onMemberClick, and a tap on
 * the kick-out icon calls AdminOperaListener.onRemoveAdmin with the user's uid. kickOutEnabled
 * selects one of two fixed styles for every row. When an item is not full, its details are fetched
 * through the callback and bound only if the holder still shows the same uid.
 */
package com.lanlatix.weparty.room.admin

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.RoomAdminItemBinding
import app.room.member.MemberOptionsCallback
import app.ui.utils.dpToPx
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.drawabletoolbox.DrawableBuilder
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.profile.data.Gender
import com.lanlatix.weparty.module.profile.data.UserInfo
import syvitix.SyviTixUtils

/**
 * 管理员列表
 */
class RoomAdminItemViewBinder(
    val l: MemberOptionsCallback,
    val adminOperaListener: AdminOperaListener,
    val kickOutEnabled: Boolean = false
) : MultiTypeBinder<UserInfo, RoomAdminItemViewBinder.ViewHolder>() {

    /**
     * Built lazily once per binder and shared by every holder in the kickOutEnabled style.
     */
    private val gameBg by lazy {
        DrawableBuilder().rectangle()
            .solidColor(ResourceUtils.getColor(R.color.color_FFFFF0CB))
            .cornerRadius(10.dpToPx())
            .build()
    }

    private val normalBg by lazy {
        DrawableBuilder().rectangle()
            .solidColor(ResourceUtils.getColor(R.color.white))
            .build()
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = RoomAdminItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: UserInfo) {
        holder.update(item)
    }

    inner class ViewHolder(binding: RoomAdminItemBinding) : BaseViewHolder<RoomAdminItemBinding>(binding) {

        /**
         * User currently bound to this holder, read by both click listeners; it stays null until
         * the first update, so earlier clicks do nothing.
         */
        private var member: UserInfo? = null

        init {
            binding.root.setOnClickListener {
                member?.let { member -> l.onMemberClick(member) }
            }

            binding.kickOutIcon.setOnClickListener {
                member?.let { member -> adminOperaListener.onRemoveAdmin(member.uid) }
            }
        }

        fun update(member: UserInfo) {
            this.member = member

            // Both branches set background, icon, text color and padding, so a recycled view never
            // keeps parts of the other style.
            if (kickOutEnabled) {
                binding.root.background = gameBg
                binding.kickOutIcon.setImageResource(R.drawable.common_room_kickout_28_ic)
                binding.name.setTextColor(ResourceUtils.getColor(R.color.color_FF984A00))
                binding.root.setPadding(12.dpToPx(), 0, 12.dpToPx(), 0)
            } else {
                binding.root.background = normalBg
                binding.kickOutIcon.setImageResource(R.drawable.common_kickout_gray_28_ic)
                binding.name.setTextColor(ResourceUtils.getColor(R.color.color_222222))
                binding.root.setPadding(16.dpToPx(), 0, 16.dpToPx(), 0)
            }

            if (member.isFull) {
                bindInfo(member)
            } else {
                val uid = member.uid
                // The uid is captured before the request, so if the holder is rebound meanwhile,
                // for example a result for uid 5 arriving after it now shows uid 9, the result is
                // dropped.
                l.getMemberInfo(uid) {
                    this.member?.let { cached ->
                        if (uid == cached.uid) {
                            bindInfo(it)
                        }
                    }
                }
            }
        }

        private fun bindInfo(info: UserInfo?) {
            // A null result resets to the default avatar, an empty name, the female icon and VIP
            // level 0, clearing what the previous row left behind.
            if (info == null) {
                binding.avatar.setActualImageResource(R.drawable.common_default_avatar_ic)
                binding.name.text = ""
                binding.genderIcon.setImageResource(R.drawable.common_gender_female_pink_16_ic)
                SyviTixUtils.bindVipNameShader(0, binding.name)
            } else {
                binding.avatar.setImageUrl(info.url)
                binding.name.text = info.name
                // Any gender value other than FEMALE's, including unknown ones, shows the male
                // icon.
                val genderRes = if (info.gender == Gender.FEMALE.gender) {
                    R.drawable.common_gender_female_pink_16_ic
                } else {
                    R.drawable.common_gender_male_blue_16_ic
                }
                binding.genderIcon.setImageResource(genderRes)
                SyviTixUtils.bindVipNameShader(info.vipLevel, binding.name)
            }
        }
    }
}
