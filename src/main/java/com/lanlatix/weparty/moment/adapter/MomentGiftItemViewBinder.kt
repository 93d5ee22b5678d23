/*
 * Fills one recycled row for a gift sent on a moment, using the sender's avatar, name, level,
 * gender, age, the gift image and a formatted count. Every view is set on each bind, so a reused
 * row never keeps the previous gift's values. Tapping the row opens the sender's profile.
 */
package com.lanlatix.weparty.moment.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.ClipboardUtil
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.profile.data.Gender
import com.lanlatix.weparty.moment.data.MomentGiftInfo
import moment.binding.GiftItemBinding

class MomentGiftItemViewBinder : MultiTypeBinder<MomentGiftInfo, BaseViewHolder<GiftItemBinding>>() {
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: BaseViewHolder<GiftItemBinding>,
        item: MomentGiftInfo
    ) {
        // The listener captures this item's sendUid and replaces any listener from an earlier bind
        // of the same row.
        holder.binding.root.setOnClickListener {
            Router
                .navigate(holder.itemView.context, "/userProfile")
                .withLong("extra_uid", item.sendUid)
                .go()
        }
        holder.binding.avatar.setImageUrl(item.sendIcon)
        holder.binding.nameText.text = item.sendName
        holder.binding.userLevelView.setLevelLater(item.sendLevel)
        // Only the female gender value gets the female style. Any other value, including unknown
        // ones, falls through to the male style.
        if (item.sendGender == Gender.FEMALE.gender) {
            holder.binding.ageSexText.setBackgroundResource(R.drawable.common_sex_female_bg)
            holder.binding.ageSexText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.common_female_ic, 0, 0, 0)
        } else {
            holder.binding.ageSexText.setBackgroundResource(R.drawable.common_sex_male_bg)
            holder.binding.ageSexText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.common_male_ic, 0, 0, 0)
        }
        // Only a positive birthday is turned into an age. Zero or a negative value clears the
        // text, so the badge shows just the gender icon.
        if (item.sendBirthday > 0) {
            val age = ClipboardUtil.getAge(item.sendBirthday)
            holder.binding.ageSexText.text = age.toString()
        } else {
            holder.binding.ageSexText.text = ""

        }
        holder.binding.giftView.setImageUrl(item.giftIcon)
        // The count is formatted through the common_count string resource with item.num as its
        // argument.
        holder.binding.sendNumText.text = ResourceUtils.getString(R.string.common_count, item.num)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<GiftItemBinding> {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        val binding = GiftItemBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }
}
