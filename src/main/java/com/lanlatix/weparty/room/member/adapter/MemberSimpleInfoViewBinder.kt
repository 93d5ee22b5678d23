/*
 * Binds UserInfo items into member rows of a multi-type RecyclerView adapter. Each ViewHolder
 * remembers the member it last showed. Row taps go to the callback's onMemberClick. Members not
 * marked full are drawn as placeholders while the callback fetches their info by uid.
 */
package com.lanlatix.weparty.room.member.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.room.binding.MemberSimpleInfoBinding
import app.room.member.MemberOptionsCallback
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.profile.data.Gender
import com.lanlatix.weparty.module.profile.data.UserInfo
import syvitix.SyviTixUtils

class MemberSimpleInfoViewBinder(
    val clickListener: MemberOptionsCallback
) : MultiTypeBinder<UserInfo, MemberSimpleInfoViewBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: UserInfo) {
        holder.update(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(MemberSimpleInfoBinding.inflate(inflater, parent, false))
    }

    inner class ViewHolder(
        binding: MemberSimpleInfoBinding
    ) : BaseViewHolder<MemberSimpleInfoBinding>(binding) {

        /**
         * Null until the first update; the click handler and the fetch result check both read it.
         */
        private var item: UserInfo? = null

        init {
            // Set up once per holder, so a tap always uses the member bound most recently.
            binding.root.setOnClickListener {
                item?.let {
                    clickListener.onMemberClick(it)
                }
            }
        }

        private fun renderInfo(info: UserInfo?) {
            // Null draws a placeholder row: default avatar, empty name, female icon, and zero for
            // level, SVIP label and name shader.
            if (info == null) {
                binding.avatar.setActualImageResource(R.drawable.common_default_avatar_ic)
                binding.name.text = ""
                binding.sex.setImageResource(R.drawable.common_gender_female_pink_16_ic)
                binding.levelView.setLevel(0)
                binding.vipLabel.setSVipLabel(0)
                SyviTixUtils.bindVipNameShader(0, binding.name)
            } else {
                binding.avatar.setImageUrl(info.url)
                binding.name.text = info.name
                binding.sex.setImageResource(
                    if (info.gender == Gender.FEMALE.gender) {
                        R.drawable.common_gender_female_pink_16_ic
                    } else {
                        R.drawable.common_gender_male_blue_16_ic
                    }
                )
                binding.levelView.setLevel(info.level)
                binding.vipLabel.setSVipLabel(info.sVipLevel)
                SyviTixUtils.bindVipNameShader(info.vipLevel, binding.name)
            }
        }

        fun update(member: UserInfo) {
            this.item = member
            // Incomplete members first show the placeholder, so the row never shows data left over
            // from a recycled member.
            if (member.isFull) {
                renderInfo(member)
            } else {
                renderInfo(null)
                // Captured before the request, so the callback can compare the requested uid with
                // whatever member the holder shows when the result arrives.
                val uid = member.uid
                clickListener.getMemberInfo(uid) { info ->
                    // Skip results for a holder that has since been bound to another member.
                    if (item?.let { uid == it.uid } == true) {
                        renderInfo(info)
                    }
                }
            }
        }
    }
}
