package rocketres

import android.graphics.Color
import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.game.rocket.RocketLevel
import resources.RocketLevelResources

/**
 * The room rocket entrance's art by the rocket's level: its launch-ready animation (an asset), its
 * icon, and the colours of its progress bar.
 */
object RocketAssets {
    fun assetName(level: Int): String = "room_rocket_entrance_${RocketLevel.fromLevel(level).level}.svga"

    fun levelIcon(level: Int): Int = RocketLevelResources.getImageResId(level)

    fun levelColor(level: Int): Int = when (RocketLevel.fromLevel(level)) {
        RocketLevel.LEVE1 -> R.color.room_rocket_level_1
        RocketLevel.LEVE2 -> R.color.room_rocket_level_2
        RocketLevel.LEVE3 -> R.color.room_rocket_level_3
        RocketLevel.LEVE4 -> R.color.room_rocket_level_4
        RocketLevel.LEVE5 -> R.color.room_rocket_level_5
    }

    /** The progress bar's gradient, from its start to its end. */
    fun gradientColor(level: Int): IntArray = when (RocketLevel.fromLevel(level)) {
        RocketLevel.LEVE1 -> intArrayOf(Color.parseColor("#FF80D8FF"), Color.parseColor("#FF0091EA"))
        RocketLevel.LEVE2 -> intArrayOf(Color.parseColor("#FFB9F6CA"), Color.parseColor("#FF00C853"))
        RocketLevel.LEVE3 -> intArrayOf(Color.parseColor("#FFFFE57F"), Color.parseColor("#FFFFAB00"))
        RocketLevel.LEVE4 -> intArrayOf(Color.parseColor("#FFFF9E80"), Color.parseColor("#FFDD2C00"))
        RocketLevel.LEVE5 -> intArrayOf(Color.parseColor("#FFEA80FC"), Color.parseColor("#FFAA00FF"))
    }
}
