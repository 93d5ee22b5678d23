/*
 * Binds a UserInfo to a member card that shows the avatar, name, level, SVIP label, gender and age
 * chip, and owner badge. It also shows an avatar frame that is fetched through a function the
 * caller supplies. setData hides the whole view when given null. Otherwise it fills the fields
 * right away and passes the uid to the caller's lookup, applying the frame whenever that callback
 * fires. Tapping the avatar opens the user profile route with the uid.
 */
package com.lanlatix.weparty.family.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.ClipboardUtil
import com.lanlatix.frame.util.click
import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.profile.data.Gender
import com.lanlatix.weparty.module.profile.data.UserInfo
import family.binding.FamilyMemberViewBinding
import decor.model.AvatarFrameConfig
import decor.model.DecorItem
import family.FamilyLevelIcons
import platform.ApiResult as Result
import app.ui.utils.setGone
import app.ui.utils.setInvisible
import app.ui.utils.setVisible

class FamilyMemberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = FamilyMemberViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The frame config is copied with this scale before it is applied, so the frame is drawn at
     * 1.5 times the config's scale.
     */
    private val scale = 1.5f

    private fun bindGenderAge(info: UserInfo) {
        // Any value other than FEMALE, including an unrecognized one, gets the male background and
        // icon.
        when (Gender.fromValue(info.gender)) {
            Gender.FEMALE -> {
                binding.genderText.setBackgroundResource(R.drawable.common_sex_female_bg)
                binding.genderText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.common_female_ic, 0, 0, 0)
            }
            else -> {
                binding.genderText.setBackgroundResource(R.drawable.common_sex_male_bg)
                binding.genderText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.common_male_ic, 0, 0, 0)
            }
        }
        // A birthday of 0 or below counts as unknown, and the chip shows only the gender icon with
        // empty text.
        if (info.birthday > 0) {
            binding.genderText.text = ClipboardUtil.getAge(info.birthday).toString()
        } else {
            binding.genderText.text = ""
        }
    }

    /**
     * The second argument takes the user's uid and a callback that receives the lookup result for
     * that uid's decoration.
     */
    fun setData(info: UserInfo?, getAvtarFrameListener: (Long, (Result<DecorItem>) -> Unit) -> Unit) {
        if (info == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        binding.avatarView.setImageUrl(info.url)

        binding.nameText.text = info.name

        binding.levelView.setLevel(info.level)
        binding.svipView.setSVipLabel(info.sVipLevel)

        bindGenderAge(info)
        getAvtarFrameListener.invoke(info.uid) {
            if (it is Result.Success) {
                val itemData = it.data
                // Only an AvatarFrameConfig draws a frame. Any other DecorItem hides the frame
                // with invisibility, which keeps its layout space.
                if (itemData is AvatarFrameConfig) {
                    binding.avatarFrame.updateFrame(itemData.copy(scale = scale))
                } else {
                    binding.avatarFrame.setInvisible()
                }
            } else if (it is Result.Failure) {
                binding.avatarFrame.setInvisible()
            }
        }

        binding.avatarView.click {
            Router.navigate(context, "/userProfile")
                .addParam("extra_uid", info.uid).start()
        }

        if (info.isFamilyOwner) {
            binding.ivOwner.setVisible()
            val familyInfo = info.familyInfo
            // An owner with no familyInfo is treated as family level 0.
            val level = familyInfo?.familyLevel ?: 0
            // Owner badge icon is picked by family level
            FamilyLevelIcons.levelIcons().getOrNull(level)?.let {
                binding.ivOwner.setImageResource(it)
            }
        } else {
            binding.ivOwner.setGone()
        }
    }
}
