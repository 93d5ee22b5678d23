/*
 * Shows one room member's profile in a list row, styled for game or normal mode, and sends row,
 * kick-out and report taps to a MemberOptionsCallback. update saves the member as currentMember
 * and applies the mode's style. It then binds a full record at once, or resets the row and asks
 * the callback for the record. A late answer is bound only if the row still holds that uid.
 * Kick-out and report visibility come from comparing the signed-in uid and its roles with the
 * member's, through the same callback.
 */
package com.lanlatix.weparty.room.attr.info.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.room.binding.MemberDetailInfoBinding
import app.room.member.MemberOptionsCallback
import app.ui.utils.dpToPx
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.drawabletoolbox.DrawableBuilder
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.Gender
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.room.sdk.data.MemberRoomRole
import syvitix.bindVipBackground
import syvitix.bindVipNameShader

/**
 * l supplies roles, member lookups and click handling. isGameMode is fixed for the binder, so
 * every row it binds gets the same style.
 */
class MemberDetailInfoViewBinder(
    val l: MemberOptionsCallback,
    val isGameMode: Boolean = false
) : MultiTypeBinder<UserInfo, MemberDetailInfoViewBinder.ViewHolder>() {

    /**
     * Built lazily once per binder and shared by all its rows; it has a 10dp corner radius, which
     * normalBg lacks.
     */
    private val gameBg by lazy {
        DrawableBuilder()
            .rectangle()
            .solidColor(ResourceUtils.getColor(R.color.color_FFFFF0CB))
            .cornerRadius(dpToPx(10))
            .build()
    }

    private val normalBg by lazy {
        DrawableBuilder()
            .rectangle()
            .solidColor(ResourceUtils.getColor(R.color.white))
            .build()
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(MemberDetailInfoBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: UserInfo) {
        holder.update(item)
    }

    /**
     * Declared inner so it can read l, isGameMode and the shared backgrounds.
     */
    inner class ViewHolder(binding: MemberDetailInfoBinding): BaseViewHolder<MemberDetailInfoBinding>(binding) {
        /**
         * Click listeners read this when tapped, so a recycled row reports the member it shows
         * now; it is null before the first update, and taps then do nothing.
         */
        private var currentMember: UserInfo? = null

        init {
            binding.root.setOnClickListener {
                currentMember?.let { l.onMemberClick(it) }
            }
            binding.kickOut.setOnClickListener {
                currentMember?.let { l.onKickOutClick(it) }
            }
            binding.report.setOnClickListener {
                currentMember?.let { l.onReportClick(it.uid) }
            }
        }

        /**
         * Null resets the row to placeholders: default avatar, empty name, female icon, level 0
         * and hidden badges. The merchant label and VIP background below run for both branches,
         * with null treated as VIP level 0.
         */
        private fun bindUserInfo(userInfo: UserInfo?) {
            if (userInfo == null) {
                binding.avatar.setActualImageResource(R.drawable.common_default_avatar_ic)
                binding.name.text = ""
                binding.sex.setImageResource(R.drawable.common_gender_female_pink_16_ic)
                binding.levelView.setLevel(0)
                binding.vSVipLevel.setSVipLabel(0)
                binding.vVipLevel.setVipLabel(0)
                binding.ivRoomAdmin.setVisibility(View.GONE)
                binding.ivOfficial.setVisibility(View.GONE)
            } else {
                binding.avatar.setImageUrl(userInfo.url)
                binding.name.text = userInfo.name
                bindVipNameShader(userInfo.vipLevel, binding.name)
                // Any gender value other than the female one gets the male icon.
                binding.sex.setImageResource(if(userInfo.gender == Gender.FEMALE.gender) R.drawable.common_gender_female_pink_16_ic else R.drawable.common_gender_male_blue_16_ic)
                binding.levelView.setLevel(userInfo.level)
                binding.vSVipLevel.setSVipLabel(userInfo.sVipLevel)
                binding.vVipLevel.setVipLabel(userInfo.vipLevel)
                // OWNER and ADMIN show their own label in ivRoomAdmin; AUDIENCE and UNKNOWN hide
                // it.
                when (l.getMemberRole(userInfo.uid)) {
                    MemberRoomRole.OWNER -> {
                        binding.ivRoomAdmin.setVisible()
                        binding.ivRoomAdmin.setImageResource(com.lanlatix.weparty.room.R.drawable.room_owner_label_ic)
                    }
                    MemberRoomRole.ADMIN -> {
                        binding.ivRoomAdmin.setVisible()
                        binding.ivRoomAdmin.setImageResource(com.lanlatix.weparty.room.R.drawable.room_admin_label_ic)
                    }
                    MemberRoomRole.AUDIENCE, MemberRoomRole.UNKNOWN -> {
                        binding.ivRoomAdmin.setGone()
                    }
                }
                binding.ivOfficial.setVisibility(if (userInfo.isOfficial) View.VISIBLE else View.GONE)
            }
            // A null record or a null currencySeller hides the label, the same as false.
            if (userInfo?.currencySeller == true) {
                binding.merchantLabel.setVisibility(View.VISIBLE)
            } else {
                binding.merchantLabel.setVisibility(View.GONE)
            }
            bindVipBackground(userInfo?.vipLevel ?: 0, binding.ivBg)
        }

        /**
         * The mode style is set on every bind, because a recycled holder keeps whatever views it
         * had before.
         */
        fun update(member: UserInfo) {
            currentMember = member

            // 根据模式设置UI样式
            if (isGameMode) {
                binding.root.background = gameBg
                binding.kickOut.setImageResource(R.drawable.common_room_kickout_28_ic)
                binding.name.setTextColor(ResourceUtils.getColor(R.color.color_FF984A00))
                // Game mode uses 12dp horizontal padding against 16dp in normal mode, with the
                // same 10dp vertical.
                binding.clContent.setPadding(dpToPx(12), dpToPx(10), dpToPx(12), dpToPx(10))
            } else {
                binding.root.background = normalBg
                binding.kickOut.setImageResource(R.drawable.common_kickout_gray_28_ic)
                binding.name.setTextColor(ResourceUtils.getColor(R.color.color_222222))
                binding.clContent.setPadding(dpToPx(16), dpToPx(10), dpToPx(16), dpToPx(10))
            }

            // Full records bind at once. Otherwise the row is reset to defaults until the
            // lookup callback runs.
            if (member.isFull) {
                bindUserInfo(member)
            } else {
                bindUserInfo(null)
                val uid = member.uid
                // The uid is captured before the call. If the holder is rebound from uid 5 to uid
                // 7 before the lookup for 5 returns, that result is dropped.
                l.getMemberInfo(uid) {
                    if (currentMember != null && uid == currentMember?.uid) bindUserInfo(it)
                }
            }
            // 设置举报按钮显示状态：如果是举报自己则不显示，否则显示
            binding.report.setVisibility(if (member.uid == ProfileModule.getCurrentUid()) View.GONE else View.VISIBLE)
            // Owner viewing an admin: the first clause is true, so the button shows. Admin viewing
            // the owner or another admin: both clauses are false, so it hides. The same holds for
            // an owner viewing itself.
            val currentUid = ProfileModule.getCurrentUid()
            // 设置踢出按钮显示状态：房主可以踢出非房主成员，管理员可以踢出普通成员
            binding.kickOut.setVisibility(
                if (l.isRoomOwner(currentUid) && !l.isRoomOwner(member.uid) || // 房主可以踢出非房主成员
                    l.isRoomAdmin(currentUid) && !l.isRoomOwner(member.uid) && !l.isRoomAdmin(member.uid) // 管理员可以踢出普通成员，但不能踢出房主或其他管理员
                ) View.VISIBLE else View.GONE
            )
        }
    }
}
