/*
 * Item binder that renders each OpApplyOnMicUser as a numbered row showing avatar, name, level,
 * SVIP label and gender icon. Each row shows either accept and reject buttons or an approved
 * label. Taps are forwarded to OnMicApplyListener with the user's uid, and accept and reject both
 * go through onOpApply with a boolean flag.
 */
package com.lanlatix.weparty.room.micseat.onmic

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.drawabletoolbox.DrawableBuilder
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.profile.data.Gender
import com.lanlatix.weparty.room.databinding.ItemOnMicApplyBinding
import room.protocol.OpApplyOnMicUser
import app.ui.utils.dpToPx
import app.ui.utils.setGone
import app.ui.utils.setVisible

class OnMicApplyAdapter(val listener: OnMicApplyListener) : MultiTypeBinder<OpApplyOnMicUser, OnMicApplyAdapter.ApplyViewHolder>() {

    inner class ApplyViewHolder(binding: ItemOnMicApplyBinding) : BaseViewHolder<ItemOnMicApplyBinding>(binding) {
        init {
            // The rounded grey background is built once per holder rather than on every bind.
            binding.approvedTv.background = DrawableBuilder()
                .rectangle()
                .solidColor(ResourceUtils.getColor(R.color.color_FFF4F4F4))
                .cornerRadius(15.dpToPx)
                .build()
        }

        fun bind(item: OpApplyOnMicUser) {
            // The displayed rank is 1-based, so the row at adapter position 0 shows "1".
            binding.indexTv.text = (absoluteAdapterPosition + 1).toString()
            binding.avatarIv.setImageUrl(item.userInfo.url)
            binding.nameTv.text = item.userInfo.name
            binding.levelView.setLevel(item.userInfo.level)
            binding.svipLabel.setSVipLabel(item.userInfo.sVipLevel)
            binding.genderIv.setImageResource(
                if (item.userInfo.gender == Gender.FEMALE.gender) {
                    R.drawable.common_gender_female_pink_16_ic
                } else {
                    R.drawable.common_gender_male_blue_16_ic
                }
            )

            // Visibility is set in both branches because a recycled holder keeps the state left by
            // its previous item.
            if (item.approved) {
                binding.applyBtn.setGone()
                binding.rejectBtn.setGone()
                binding.approvedTv.setVisible()
            } else {
                binding.applyBtn.setVisible()
                binding.rejectBtn.setVisible()
                binding.approvedTv.setGone()
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ApplyViewHolder {
        val binding = ItemOnMicApplyBinding.inflate(inflater, parent, false)
        return ApplyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ApplyViewHolder, item: OpApplyOnMicUser) {
        holder.bind(item)

        // Listeners are set again on each bind so that they capture the current item's uid, not
        // that of an item the holder showed earlier.
        holder.binding.applyBtn.setOnClickListener {
            listener.onOpApply(item.userInfo.uid, true)
        }

        holder.binding.rejectBtn.setOnClickListener {
            listener.onOpApply(item.userInfo.uid, false)
        }

        holder.binding.avatarIv.setOnClickListener {
            listener.onAvatarClick(item.userInfo.uid)
        }
    }
}
