/*
 * Displays a family member's entry card: the family logo, the user's avatar, name and frame, and
 * the family level badge and tag. bindData is the entry point. It returns early unless family,
 * user and attributes are all present. It then applies the bottom padding from the attributes and
 * calls bindAvatar and bindLevel with the same family level. Both local level arrays are indexed
 * by that level, so only levels 0 to 4 get an icon and colour.
 */
package com.lanlatix.weparty.module.entereffect.view

import enterattr.FamilyEnterAttr
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.FamilyEnterViewBinding
import app.ui.utils.dpToPx
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.family.data.FamilyInfo
import com.lanlatix.weparty.module.profile.data.UserInfo
import family.FamilyLevelIcons

class FamilyEnterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val binding = FamilyEnterViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Index i holds the badge icon for family level i.
     */
    private val levelIcons = arrayOf(
        R.drawable.family_tag_level_0_ic,
        R.drawable.family_tag_level_1_ic,
        R.drawable.family_tag_level_2_ic,
        R.drawable.family_tag_level_3_ic,
        R.drawable.family_tag_level_4_ic,
    )

    /**
     * Parallel to levelIcons: levels 3 and 4 use the color_FFFFE609 resource, and lower levels use
     * white.
     */
    private val levelColors = arrayOf(
        ResourceUtils.getColor(R.color.white),
        ResourceUtils.getColor(R.color.white),
        ResourceUtils.getColor(R.color.white),
        ResourceUtils.getColor(R.color.color_FFFFE609),
        ResourceUtils.getColor(R.color.color_FFFFE609),
    )

    /**
     * A null user hides the whole view. Otherwise the view is made visible again, so a reused view
     * recovers from an earlier hide.
     */
    fun bindAvatar(userInfo: UserInfo?, familyLevel: Int) {
        if (userInfo == null) {
            setGone()
            return
        }
        setVisible()
        binding.avatarView.setImageUrl(userInfo.url)
        binding.nameTv.text = userInfo.name
        // getOrNull keeps the current text colour for levels outside the table.
        levelColors.getOrNull(familyLevel)?.let {
            binding.nameTv.setTextColor(it)
        }
        // A level outside the background table sets the background to null.
        binding.levelBg.background = FamilyLevelIcons.LevelIconTable.levelBgIds().getOrNull(familyLevel)?.let {
            ResourceUtils.getDrawable(it)
        }
        binding.avatarFrame.showAvatarFrame(userInfo.uid)
    }

    fun bindData(familyInfo: FamilyInfo?, userInfo: UserInfo?, attr: FamilyEnterAttr?) {
        if (familyInfo == null) return
        if (userInfo == null) return
        if (attr == null) return
        // Only the bottom padding changes; the other three sides keep their current values.
        binding.root.setPadding(binding.root.paddingLeft, binding.root.paddingTop, binding.root.paddingRight,
            attr.paddingBottom)
        binding.familyLogo.setData(familyInfo, dpToPx(62))
        bindAvatar(userInfo, familyInfo.familyLevel)
        bindLevel(familyInfo.familyLevel, familyInfo.tag)
    }

    fun bindLevel(level: Int, tagText: String?) {
        // Levels at or beyond the table size keep the previous icon and colour, but the tag
        // background and text are still updated.
        if (level < levelIcons.size) {
            binding.levelIv.setImageResource(levelIcons[level])
            binding.levelTv.setTextColor(levelColors[level])
        }
        binding.levelTagBg.background = FamilyLevelIcons.LevelIconTable.levelBgIds().getOrNull(level)?.let {
            ResourceUtils.getDrawable(it)
        }
        binding.levelTv.text = tagText
    }

}
