/*
 * Shows an inflated user profile card. Callers pass a UserInfo and an optional fan count to
 * setProfileInfo, which fills the background, avatar, name, ID badge, age/sex tag, official,
 * level, VIP, merchant and family views. A separate group of methods shows, hides or changes the
 * animated avatar frame. The avatar and its frame share one size, read from a styled attribute
 * when the view is built.
 */
package com.lanlatix.weparty.operation.invite.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePaddingRelative
import app.binding.InviteUserProfileBinding
import app.ui.utils.dpToPx
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.util.ClipboardUtil
import com.lanlatix.weparty.module.profile.data.Gender
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.operation.R
import syvitix.SyviTixUtils

class TorvaRelProfileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated with this view as parent, so the bound views become children of this layout.
     */
    val binding = InviteUserProfileBinding.inflate(LayoutInflater.from(context), this)

    init {
        applyStyledAttributes(context, attrs)
    }

    private fun applyStyledAttributes(context: Context, attrs: AttributeSet?) {
        // In the layout editor preview, attributes are not applied and both views keep their XML
        // size.
        if (isInEditMode) return
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.TorvaRelProfileView)
            // Falls back to 76dp when avatar_size is absent. The same size goes to the avatar and
            // to its frame so the frame stays aligned over the avatar.
            val avatarSize =
                ta.getDimensionPixelSize(R.styleable.TorvaRelProfileView_avatar_size, 76.dpToPx())
            binding.avatar.updateLayoutParams<ConstraintLayout.LayoutParams> {
                width = avatarSize
                height = avatarSize
            }
            binding.avatarFrame.updateLayoutParams<ConstraintLayout.LayoutParams> {
                width = avatarSize
                height = avatarSize
            }
            // The TypedArray is recycled only after every read is done.
            ta.recycle()
        }
    }

    /**
     * A null count hides the fans label rather than showing zero.
     */
    private fun setFansNum(num: Int?) {
        if (num != null) {
            binding.tvFans.visibility = View.VISIBLE
            binding.tvFans.text =
                ResourceUtils.getString(com.lanlatix.weparty.R.string.profile_fans_num, num)
        } else {
            binding.tvFans.visibility = View.GONE
        }
    }

    /**
     * A null userInfo returns at once and leaves every view as it was before.
     */
    private fun setUserInfo(userInfo: UserInfo?) {
        userInfo ?: return
        // Background priority is personal cover, then avatar url, then null. A profile with no
        // cover and no avatar therefore clears the old image.
        if (!userInfo.personalCover.isNullOrBlank()) {
            binding.background.setImageUrl(userInfo.personalCover)
        } else if (userInfo.url.isNotBlank()) {
            binding.background.setImageUrl(userInfo.url)
        } else {
            binding.background.setImageUrl(null as String?)
        }
        binding.avatar.setImageUrl(userInfo.url)
        binding.tvName.text = userInfo.name

        binding.tvId.setVisible()
        // With goodIdInfo present, the good-id badge shows and tvId gets the orange style with
        // 18dp start padding. Without it, tvId shows the short uid with white text and 5dp
        // padding. Each branch resets colour, background and padding, so reusing the view never
        // keeps the other branch's style.
        userInfo.goodIdInfo?.also {
            binding.goodId.setVisible()
            binding.tvId.text = it.goodId.toString()
            binding.tvId.setTextColor(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FFFF4B00))
            binding.tvId.setBackgroundResource(com.lanlatix.weparty.R.drawable.label_good_id_bg)
            binding.tvId.updatePaddingRelative(start = 18.dpToPx())
        } ?: kotlin.run {
            binding.goodId.setGone()
            binding.tvId.setTextColor(ResourceUtils.getColor(com.lanlatix.weparty.R.color.white))
            binding.tvId.setBackgroundResource(com.lanlatix.weparty.R.drawable.profile_sid_bg)
            binding.tvId.text = ResourceUtils.getString(com.lanlatix.weparty.R.string.profile_short_id, userInfo.uid)
            binding.tvId.updatePaddingRelative(start = 5.dpToPx())
        }

        binding.tvAgeSex.setVisible()
        // Any gender value other than FEMALE's, unknown values included, gets the male styling.
        if (userInfo.gender == Gender.FEMALE.gender) {
            binding.tvAgeSex.setBackgroundResource(com.lanlatix.weparty.R.drawable.common_sex_female_bg)
            binding.tvAgeSex.setCompoundDrawablesRelativeWithIntrinsicBounds(
                com.lanlatix.weparty.R.drawable.common_female_ic,
                0,
                0,
                0
            )
        } else {
            binding.tvAgeSex.setBackgroundResource(com.lanlatix.weparty.R.drawable.common_sex_male_bg)
            binding.tvAgeSex.setCompoundDrawablesRelativeWithIntrinsicBounds(
                com.lanlatix.weparty.R.drawable.common_male_ic,
                0,
                0,
                0
            )
        }
        // A birthday of zero or less leaves the tag visible with only the gender icon and empty
        // text.
        if (userInfo.birthday > 0) {
            binding.tvAgeSex.text = ClipboardUtil.formatBirthday(userInfo.birthday).toString()
        } else {
            binding.tvAgeSex.text = ""
        }
        if (userInfo.isOfficial) {
            binding.vOfficial.setVisible()
        } else {
            binding.vOfficial.setGone()
        }
        binding.levelView.setLevel(userInfo.level)
        SyviTixUtils.bindVipNameShader(userInfo.vipLevel, binding.tvName)

        binding.vSVipLevel.setSVipLabel(userInfo.sVipLevel)

        if (userInfo.currencySeller) {
            binding.merchantLabel.setVisible()
        } else {
            binding.merchantLabel.setGone()
        }

        binding.familyLogo.setInfo(userInfo.familyInfo)
    }

    /**
     * The frame is made visible before its animation resumes.
     */
    fun playAvatarFrame() {
        binding.avatarFrame.setVisible()
        binding.avatarFrame.resumeAll()
    }

    /**
     * The frame is hidden and its animation paused so it stops running off screen.
     */
    fun hideAvatarFrame() {
        binding.avatarFrame.setGone()
        binding.avatarFrame.pauseAll()
    }

    fun setAvatarFrame(frameId: Long) {
        binding.avatarFrame.showAvatarFrame(frameId)
    }

    /**
     * Public entry point. If userInfo is null, the profile views stay unchanged but the fan count
     * is still applied.
     */
    fun setProfileInfo(
        userInfo: UserInfo?,
        fansNum: Int? = null
    ) {
        setUserInfo(userInfo)
        setFansNum(fansNum)
    }
}
