/*
 * A ConstraintLayout that inflates its button layout into itself and restyles it for a showcase
 * level. applyShowcaseStyle passes the level to CoupleLevelUtils to get a background color
 * resource and a label color resource. The background is a solid rectangle with only its left
 * corners rounded, at 14 dp each, and the label text takes the matching color.
 */
package com.lanlatix.weparty.couple.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanlatix.frame.aab.util.getCompatColor
import com.lanlatix.frame.util.dp2px
import com.lanlatix.weparty.commonui.drawabletoolbox.DrawableBuilder
import com.lanlatix.weparty.couple.util.CoupleLevelUtils
import databinding.FriendShowcaseBtnBinding

class FriendShowcaseBtn @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = FriendShowcaseBtnBinding.inflate(LayoutInflater.from(context), this, true)

    fun applyShowcaseStyle(style: Int) {
        binding.root.background = DrawableBuilder()
            .rectangle()
            .solidColor(getCompatColor(CoupleLevelUtils.getLevelBackground(style)))
            .topLeftRadius(14f.dp2px())
            .bottomLeftRadius(14f.dp2px())
            .build()
        binding.tvLabel.setTextColor(getCompatColor(CoupleLevelUtils.getLevelTextColor(style)))
    }
}
