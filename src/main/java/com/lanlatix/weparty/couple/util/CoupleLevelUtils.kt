package com.lanlatix.weparty.couple.util

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.couple.R
import com.lanlatix.weparty.couple.data.CP_DEFAULT_URL_PREFIX
import com.lanlatix.weparty.couple.data.CoupleType
import com.lanlatix.weparty.couple.data.friendCardBgs
import com.lanlatix.weparty.couple.data.levelMedalIcons

/** Names of the couple relation types. */
object CoupleLevelUtils {
    fun getTypeName(type: CoupleType): String = ResourceUtils.getString(
        if (type == CoupleType.Friend) R.string.couple_type_friend else R.string.couple_type_couple
    )

    /** The colour behind a couple's level: level 0 (no couple yet) apart from the others. */
    fun getLevelBackground(level: Int): Int = if (level > 0) R.color.couple_level_bg else R.color.couple_level_none_bg

    /** The colour of a couple's level text, readable on [getLevelBackground]. */
    fun getLevelTextColor(level: Int): Int = R.color.couple_level_text

    /** A couple level's name: "Lv.3", or with its step within the level. */
    fun getLevelName(level: Int, subLevel: Int): String =
        if (subLevel > 0) ResourceUtils.getString(R.string.couple_sub_level_name, level, subLevel)
        else ResourceUtils.getString(R.string.couple_level_name, level)

    /** The medal of a couple level (1 to 12; higher levels take level 12's). */
    fun getLevelIconUrl(level: Int): String = CP_DEFAULT_URL_PREFIX + levelMedalIcons[level.coerceIn(1, levelMedalIcons.size) - 1]

    /** The card background of a couple level (1 to 12; higher levels take level 12's). */
    fun getLevelBgUrl(level: Int): String = CP_DEFAULT_URL_PREFIX + friendCardBgs[level.coerceIn(1, friendCardBgs.size) - 1]
}
