/*
 * Binds VIP visuals from LevelModule level config: medal image, background image, and a gradient
 * name shader with evenly spaced stops; vipMedalResId maps level numbers to local medal drawables.
 */
package syvitix

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.ui.utils.setHorizontalGradient
import com.lanlatix.frame.image.view.NetworkImageView
import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.level.LevelModule
import com.lanlatix.weparty.module.profile.data.VIPLevel

fun vipMedalResId(levelId: Int?): Int? = when (levelId) {
    VIPLevel.ONE.level -> R.drawable.vip_medal_vip1
    VIPLevel.TWO.level -> R.drawable.vip_medal_vip2
    VIPLevel.THREE.level -> R.drawable.vip_medal_vip3
    VIPLevel.FOUR.level -> R.drawable.vip_medal_vip4
    VIPLevel.FIVE.level -> R.drawable.vip_medal_vip5
    VIPLevel.SIX.level -> R.drawable.vip_medal_vip6
    else -> null
}

fun bindVipMedal(levelId: Int, vipMedalIv: NetworkImageView) {
    val levelConfig = LevelModule.getLevelConfig(levelId)
    val asset = levelConfig?.asset
    val url = asset?.medalUrl

    // A missing config, asset or empty URL hides the medal rather than leaving an old image shown.
    if (url.isNullOrEmpty()) {
        vipMedalIv.visibility = View.GONE
    } else {
        vipMedalIv.visibility = View.VISIBLE
        vipMedalIv.setImageUrl(asset?.medalUrl)
    }
}

fun bindVipBackground(levelId: Int, bgIv: NetworkImageView) {
    val levelConfig = LevelModule.getLevelConfig(levelId)
    bgIv.setImageUrl(levelConfig?.bgUrl)
}

fun bindVipNameShader(levelId: Int, nameTv: AppCompatTextView) {
    val gradient = LevelModule.getLevelConfig(levelId)?.hasGradient
    val colors = LevelModule.getLevelConfig(levelId)?.gradientColors

    // The shader is set only when gradient is on and colors exist; otherwise it is reset so a
    // previous level's gradient does not remain.
    if (gradient == true && !colors.isNullOrEmpty()) {
        nameTv.setHorizontalGradient(
            colors,
            buildGradientStops(colors)
        )
    } else {
        // 清理
        nameTv.paint.shader = null
    }
}

fun buildGradientStops(colorList: List<Int>): List<Float> {
    val stops =
        if (colorList.size == 1) listOf(1f)
        else {
            // Stops spread evenly from 0 to 1: three colors give step 0.5 and stops 0, 0.5, 1; a
            // single color gets the one stop 1, avoiding a division by zero.
            val step = 1f / (colorList.size - 1)
            colorList.indices.map { it * step }
        }
    return stops
}
