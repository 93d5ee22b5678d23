/*
 * Shows a couple entry banner: avatar and name from RankItem over an SVGA background asset chosen
 * by level.
 */
package com.lanlatix.weparty.module.entereffect.view

import enterattr.RankItem
import app.binding2.EnterBannerBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout

class CoupleEnterBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = EnterBannerBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindData(userEnterAttr: RankItem) {
        binding.ivAvatar.setImageUrl(userEnterAttr.avatar)
        binding.tvName.text = userEnterAttr.nickName
        // Levels 5–7 map to 1, 8–10 to 2 and 11–12 to 3, and any other level also maps to 1. For
        // example, level 9 loads room_cp_enter_banner_2.svga.
        val levelKey = when (userEnterAttr.level) {
            in 5..7 -> "1"
            in 8..10 -> "2"
            in 11..12 -> "3"
            else -> "1"
        }
        val levelFileName = "room_cp_enter_banner_${levelKey}.svga"
        binding.sivBg.setAsset(levelFileName)
    }

}
