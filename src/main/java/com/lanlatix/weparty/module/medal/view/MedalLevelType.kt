/*
 * Defines three medal tiers by level range and pairs each with a trophy and background drawable.
 */
package com.lanlatix.weparty.module.medal.view

import com.lanlatix.weparty.R

enum class MedalLevelType(
    val range: IntRange,
    val trophyRes: Int,
    val bgRes: Int
) {
    BRONZE(
        0..10,
        R.drawable.medal_label_trophy_bronze,
        R.drawable.medal_label_label_bronze_bg
    ),
    SILVER(
        11..20,
        R.drawable.medal_label_trophy_silver,
        R.drawable.medal_label_label_silver_bg
    ),
    GOLD(
        21..Int.MAX_VALUE,
        R.drawable.medal_label_trophy_gold,
        R.drawable.medal_label_label_gold_bg
    );

    companion object {
        fun fromLevel(level: Int): MedalLevelType {
            // Returns the first tier whose range contains the level, so 15 gives SILVER. A
            // negative level matches no tier and throws.
            return entries.first { level in it.range }
        }
    }
}
