/*
 * Renders records of one user leveling up another as a row with the first user's avatar and a
 * styled sentence. bindData formats a localized string around placeholder tokens. It then uses
 * applySpan to color the names and the level text, and to lay a click span and an image over
 * "[otherAvatar]" and an icon over "[level]". Both avatars report a uid through the listener given
 * at construction.
 */
package com.lanlatix.weparty.level.adapter

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import level.binding.LevelRecordItemBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.ext.applySpan
import com.lanlatix.weparty.App
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.commonui.text.span.ImageSpan
import com.lanlatix.weparty.commonui.widget.DrawableSpan
import app.level.LevelUpOtherRecord
import app.ui.utils.dpToPx

class LevelUpgradeAdapter(private val listener: AvatarClickListener) :
    MultiTypeBinder<LevelUpOtherRecord, LevelUpgradeAdapter.UpgradeViewHolder>() {

    /**
     * Receives item.uid for a tap on the left avatar and item.otherUid for a tap on the inline
     * avatar.
     */
    interface AvatarClickListener {
        fun onAvatarClick(uid: Long)
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): UpgradeViewHolder {
        return UpgradeViewHolder(LevelRecordItemBinding.inflate(inflater, parent, false))
    }

    override fun bindItem(holder: UpgradeViewHolder, item: LevelUpOtherRecord) {
        holder.bindData(item)
    }

    inner class UpgradeViewHolder(binding: LevelRecordItemBinding) :
        BaseViewHolder<LevelRecordItemBinding>(binding) {

        fun bindData(item: LevelUpOtherRecord) {
            binding.leftAvatar.setImageUrl(item.avatar)
            // 可点击头像
            binding.leftAvatar.setOnClickListener {
                listener.onAvatarClick(item.uid)
            }

            //otherAvatar可点击
            val leftName = item.name
            val rightName = item.otherName
            // For level 5 this gives "LV5 [level]"; the whole string is colored below, and its
            // "[level]" token later carries the level icon.
            val level = "LV${item.level} [level]"

            // "[otherAvatar]" and "[level]" are placeholders that get covered by image spans below
            val rightNameText =  " [otherAvatar] $rightName"

            // applySpan is handed the names and tokens as targets, so they must appear in this
            // formatted text.
            val text = ResourceUtils.getString(R.string.common_upgrade_other_desc, leftName, rightNameText, level)
            val spannableString = SpannableStringBuilder(text)
            spannableString.applySpan(ForegroundColorSpan(ResourceUtils.getColor(R.color.color_FFE9BD68)), leftName)

            spannableString.applySpan(ForegroundColorSpan(ResourceUtils.getColor(R.color.color_FFE9BD68)), rightName)
            // The click span and the image span below cover the same token, so tapping the inline
            // avatar reports otherUid.
            spannableString.applySpan(AvatarClickSpan(item), "[otherAvatar]")
            // Fall back to the default avatar when the other user has none
            val url = if (item.otherAvatar.isEmpty()) {
                App.instance.ossService.getUrl("/audit/avatar_default.png")
            }else item.otherAvatar
            spannableString.applySpan(
                ImageSpan.Builder(url)
                    .size(dpToPx(28), dpToPx(28))
                    .stroke(dpToPx(1), ResourceUtils.getColor(R.color.color_FFE9BD68))
                    .build(),
                "[otherAvatar]")

            spannableString.applySpan(ForegroundColorSpan(ResourceUtils.getColor(R.color.color_FFE9BD68)), level)
            val drawable = ResourceUtils.getDrawable(com.lanlatix.weparty.level.R.drawable.level_upgraded_ic)
            // The icon is sized to 11dp square before wrapping; if the drawable is null, "[level]"
            // stays as plain text.
            drawable?.setBounds(0,0, dpToPx(11),dpToPx(11))
            drawable?.let { spannableString.applySpan(DrawableSpan(it), "[level]") }
            binding.descText.text = spannableString
            // Without LinkMovementMethod the TextView would not dispatch taps to AvatarClickSpan.
            binding.descText.movementMethod = LinkMovementMethod.getInstance()
        }

        inner class AvatarClickSpan(private val item: LevelUpOtherRecord) : ClickableSpan() {
            override fun onClick(widget: View) {
                listener.onAvatarClick(item.otherUid)
            }
        }
    }
}
