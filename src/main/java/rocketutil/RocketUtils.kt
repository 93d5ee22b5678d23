package rocketutil

import com.lanlatix.weparty.family.view.formatRank as formatRankText
import com.lanlatix.weparty.game.R

/** The rocket's level pictures and rank text. */
object RocketUtils {

    /** A rocket level's picture; levels past 5 share level 5's, 1 and below level 1's. */
    fun getLevelImageRes(level: Int): Int = when {
        level <= 1 -> R.drawable.game_rocket_level_1_large_ic
        level == 2 -> R.drawable.game_rocket_level_2_large_ic
        level == 3 -> R.drawable.game_rocket_level_3_large_ic
        level == 4 -> R.drawable.game_rocket_level_4_large_ic
        else -> R.drawable.game_rocket_level_5_large_ic
    }

    fun formatRank(rank: Int): String = formatRankText(rank)
}
