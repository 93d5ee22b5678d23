package com.lanlatix.weparty.couple.util

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.couple.R
import com.lanlatix.weparty.couple.data.CoupleType

/** Names of the couple relation types. */
object CoupleLevelUtils {
    fun getTypeName(type: CoupleType): String = ResourceUtils.getString(
        if (type == CoupleType.Friend) R.string.couple_type_friend else R.string.couple_type_couple
    )

    /** The colour behind a couple's level: level 0 (no couple yet) apart from the others. */
    fun getLevelBackground(level: Int): Int = if (level > 0) R.color.couple_level_bg else R.color.couple_level_none_bg

    /** The colour of a couple's level text, readable on [getLevelBackground]. */
    fun getLevelTextColor(level: Int): Int = R.color.couple_level_text
}
