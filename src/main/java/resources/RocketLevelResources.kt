package resources

import app.url.UrlConfig
import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.game.rocket.RocketLevel

/** The rocket headline's art by the rocket's level: the bundled level image, and its animated background. */
object RocketLevelResources {
    fun getImageResId(level: Int): Int = when (RocketLevel.fromLevel(level)) {
        RocketLevel.LEVE1 -> R.drawable.game_rocket_level_1_large_ic
        RocketLevel.LEVE2 -> R.drawable.game_rocket_level_2_large_ic
        RocketLevel.LEVE3 -> R.drawable.game_rocket_level_3_large_ic
        RocketLevel.LEVE4 -> R.drawable.game_rocket_level_4_large_ic
        RocketLevel.LEVE5 -> R.drawable.game_rocket_level_5_large_ic
    }

    fun getSvgaUrl(level: RocketLevel): String = "${UrlConfig.baseUrl}/res/rocket/rocket_headline_${level.level}.svga"
}
