/*
 * Renders a family summary card from a nullable FamilyInfoData, hiding the whole card when it is
 * null. Otherwise it fills the cover, name, member count and logo, and routes taps to the family
 * home page with the family id. The family level picks the background drawable and also switches
 * between a dark-text style for level 0 and a white-text style for every other level.
 */
package com.lanlatix.weparty.module.family.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.FamilyInfoBinding
import app.ui.utils.dpToPx
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.family.data.FamilyInfo
import com.lanlatix.weparty.module.profile.data.UserFamilyInfo

class FamilyInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val binding = FamilyInfoBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Indexed by familyLevel, so levels 0 to 4 map in order to these five backgrounds.
     */
    private val backgroundResIds = listOf(
        R.drawable.family_info_view_bg_0,
        R.drawable.family_info_view_bg_1,
        R.drawable.family_info_view_bg_2,
        R.drawable.family_info_view_bg_3,
        R.drawable.family_info_view_bg_4
    )

    fun setData(info: FamilyInfoData?) {
        if (info == null) {
            visibility = View.GONE
            return
        }
        // Visibility is set back explicitly because an earlier null call may have left the card
        // GONE.
        visibility = View.VISIBLE

        // The cover is drawn as a square of dpToPx(40) on each side.
        binding.coverView.setData(FamilyInfo(info.id, info.name, info.coverUrl, info.avatarFrame), dpToPx(40))
        binding.nameText.text = info.name
        // For example, 12 members with a limit of 50 shows "12/50".
        binding.memberText.text = "${info.memberNum}/${info.memberNumLimit}"
        binding.familyLogo.setInfo(UserFamilyInfo(info.id, info.familyLevel), true)
        // The listener is replaced on each call, so a tap always opens the family from the latest
        // data.
        binding.root.setOnClickListener {
            Router.navigate(context, "/family/home")
                .withParam("family_id", info.id)
                .start()
        }

        // getOrNull means a level outside 0..4, such as 5 or -1, keeps the previous background
        // instead of throwing.
        backgroundResIds.getOrNull(info.familyLevel)?.let {
            binding.root.setBackgroundResource(it)
        }

        // Only level 0 gets the black name, grey count and level-0 icon; any other level, even one
        // without a background, gets white text.
        if (info.familyLevel == 0) {
            binding.nameText.setTextColor(Color.BLACK)
            binding.memberText.setTextColor(ResourceUtils.getColor(R.color.color_AAAAAA))
            binding.memberText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.profile_family_num_level_0, 0, 0, 0)
        } else {
            binding.nameText.setTextColor(Color.WHITE)
            binding.memberText.setTextColor(Color.WHITE)
            binding.memberText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.profile_family_num, 0, 0, 0)
        }
    }
}
