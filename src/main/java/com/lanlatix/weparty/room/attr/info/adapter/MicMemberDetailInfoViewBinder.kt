/*
 * Renders rows of mic members from UserInfo: avatar, name, gender icon, level and VIP labels,
 * room-role badge, official mark, flag and a remove button. Row and remove-icon clicks go to the
 * MemberManageCallback with the member the holder last received in bind. bind first resets the
 * background, text colour and padding. If the item is full it is drawn at once; otherwise the
 * callback is asked for the info, and the result is drawn only if the holder still holds that uid.
 * bindInfo resets the views to defaults when it gets null.
 */
package com.lanlatix.weparty.room.attr.info.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.room.binding.MicMemberDetailBinding
import app.room.member.MemberManageCallback
import app.ui.utils.dpToPx
import app.ui.utils.setGone
import app.ui.utils.setVisible
import app.ui.utils.setVisibleIf
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.drawabletoolbox.DrawableBuilder
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.profile.data.Gender
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.room.sdk.data.MemberRoomRole
import syvitix.SyviTixUtils

/**
 * for mic member layout
 */
class MicMemberDetailInfoViewBinder(
    val l: MemberManageCallback
) : MultiTypeBinder<UserInfo, MicMemberDetailInfoViewBinder.ViewHolder>() {

    /**
     * Created once per binder on first use and shared by all of its holders. The renamed JVM
     * getter keeps the property's generated getNormalBg from clashing with the explicit function
     * of the same name below.
     */
    @get:JvmName("normalBgDrawable")
    private val normalBg by lazy {
        DrawableBuilder()
            .rectangle()
            .solidColor(ResourceUtils.getColor(R.color.white))
            .build()
    }

    private fun getNormalBg(): Drawable {
        return normalBg
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = MicMemberDetailBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: UserInfo) {
        holder.bind(item)
    }

    /**
     * Inner, so holders can reach the binder's callback and its shared background.
     */
    inner class ViewHolder(binding: MicMemberDetailBinding) : BaseViewHolder<MicMemberDetailBinding>(binding) {

        /**
         * Set in bind. The click listeners and the async staleness check read it, so it must
         * always hold the member this row currently shows.
         */
        private var member: UserInfo? = null

        /**
         * Listeners are attached once per holder and read member when clicked. A click before the
         * first bind does nothing because member is still null.
         */
        init {
            binding.root.setOnClickListener {
                member?.let {
                    l.onMemberClick(it)
                }
            }

            binding.ivDel.setOnClickListener {
                member?.let {
                    l.onMemberDelClick(it)
                }
            }
        }

        /**
         * Each view is assigned in both branches, so a recycled holder never keeps the previous
         * member's badges, labels or remove button.
         */
        private fun bindInfo(info: UserInfo?) {
            if (info==null) {
                binding.avatar.setActualImageResource(R.drawable.common_default_avatar_ic)
                binding.name.text = ""
                binding.sex.setImageResource(R.drawable.common_gender_female_pink_16_ic)
                binding.levelView.setLevel(0)
                binding.sVipLevel.setSVipLabel(0)
                binding.vipLevel.setVipLabel(0)
                binding.ivRoomAdmin.setGone()
                binding.ivOfficial.setGone()
                binding.merchantLabel.setGone()
                binding.ivDel.setGone()
            } else {
                if (info.currencySeller) {
                    binding.merchantLabel.setVisible()
                } else {
                    binding.merchantLabel.setGone()
                }
                binding.avatar.setImageUrl(info.url)
                binding.name.text = info.name
                val vipLevel = info.vipLevel
                SyviTixUtils.bindVipNameShader(vipLevel, binding.name)
                binding.sex.setImageResource(if (info.gender == Gender.FEMALE.gender) R.drawable.common_gender_female_pink_16_ic else R.drawable.common_gender_male_blue_16_ic)
                binding.levelView.setLevel(info.level)
                binding.sVipLevel.setSVipLabel(info.sVipLevel)
                binding.vipLevel.setVipLabel(info.vipLevel)

                // Only OWNER and ADMIN show a badge, each with its own image; UNKNOWN and AUDIENCE
                // hide it.
                when (l.getMemberRole(info.uid)) {
                    MemberRoomRole.UNKNOWN -> {
                        binding.ivRoomAdmin.setGone()
                    }
                    MemberRoomRole.OWNER -> {
                        binding.ivRoomAdmin.setVisible()
                        binding.ivRoomAdmin.setImageResource(com.lanlatix.weparty.room.R.drawable.room_owner_label_ic)
                    }
                    MemberRoomRole.ADMIN -> {
                        binding.ivRoomAdmin.setVisible()
                        binding.ivRoomAdmin.setImageResource(com.lanlatix.weparty.room.R.drawable.room_admin_label_ic)
                    }
                    MemberRoomRole.AUDIENCE -> {
                        binding.ivRoomAdmin.setGone()
                    }
                }

                // 若当前用户是房主，且成员不是房主，显示踢麦按钮
                if (l.isIAmRoomOwner() && !l.isRoomOwner(info.uid)) {
                    binding.ivDel.setVisible()
                } else {
                    binding.ivDel.setGone()
                }

                binding.ivOfficial.visibility = if (info.isOfficial) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            // Runs for null and non-null info alike. A null flag hides the icon, and a null info
            // binds the VIP background with level 0.
            binding.ivFlag.setVisibleIf(info?.flag != null)
            binding.ivFlag.setImageUrl(info?.flag)
            val vipLevel = info?.vipLevel ?: 0
            SyviTixUtils.bindVipBackground(vipLevel, binding.ivBg)
        }

        fun bind(member: UserInfo) {
            this.member = member
            // Applied on every bind, before any async load, so each row starts with the same look.
            binding.root.background = getNormalBg()
            binding.name.setTextColor(ResourceUtils.getColor(R.color.color_222222))
            binding.clContent.setPadding(16.dpToPx(), 10.dpToPx(), 16.dpToPx(), 10.dpToPx())

            // A full item is drawn at once. Otherwise the callback supplies the info later,
            // possibly as null, which bindInfo shows as the default placeholder.
            if (member.isFull) {
                bindInfo(member)
            } else {
                val uid = member.uid
                // For example, a holder bound to uid 5 requests info and is then rebound to uid 9.
                // When the reply for uid 5 arrives, the check below fails and the reply is
                // dropped.
                l.getMemberInfo(uid) {
                    // Skip the result if the holder has been rebound to another member meanwhile
                    if (this.member != null && uid == this.member?.uid) {
                        bindInfo(it)
                    }
                }
            }
        }
    }

}
