package com.lanlatix.weparty.couple.util

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.couple.R
import com.lanlatix.weparty.couple.data.CoupleType

/** Names of the couple relation types. */
object CoupleLevelUtils {
    fun getTypeName(type: CoupleType): String = ResourceUtils.getString(
        if (type == CoupleType.Friend) R.string.couple_type_friend else R.string.couple_type_couple
    )
}
