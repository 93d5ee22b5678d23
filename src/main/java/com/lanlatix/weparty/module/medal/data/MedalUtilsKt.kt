/*
 * Maps a level to its background drawable or SVGA asset path through LevelTag, and formats
 * timestamps and second counts for display as text.
 */
package com.lanlatix.weparty.module.medal.data

import com.lanlatix.weparty.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.ceil

/**
 * A new formatter is built on each call, so the device's default locale and time zone decide the
 * output, with year, month and day joined by slashes.
 */
fun formatDate(millis: Long): String {
    val date = Date(millis)
    return SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(date)
}

/**
 * getDefaultBgRes relies on the default of 0, and any tag not listed falls through to the normal
 * background.
 */
fun getLevelBgRes(level: Int = 0): Int {
    return when (LevelTag.fromLevel(level)) {
        LevelTag.C -> R.drawable.profile_resource_level_c_bg
        LevelTag.B -> R.drawable.profile_resource_level_b_bg
        LevelTag.A -> R.drawable.profile_resource_level_a_bg
        LevelTag.S -> R.drawable.profile_resource_level_s_bg
        LevelTag.SS-> R.drawable.profile_resource_level_ss_bg
        else -> R.drawable.profile_resource_level_normal_bg
    }
}

/** The background of an item with no level. */
fun getDefaultBgRes(): Int = getLevelBgRes()

/**
 * Returns null for tags with no animation asset, so callers must handle the null case.
 */
fun getLevelSvgaPath(level: Int): String? {
    return when (LevelTag.fromLevel(level)) {
        LevelTag.C -> "medal/medal_tag_c.svga"
        LevelTag.B -> "medal/medal_tag_b.svga"
        LevelTag.A -> "medal/medal_tag_a.svga"
        LevelTag.S -> "medal/medal_tag_s.svga"
        LevelTag.SS-> "medal/medal_tag_ss.svga"
        else -> null
    }
}

fun formatDays(seconds: Long): String {
    // Partial days round up: 90000 seconds is 90000 / 86400 ≈ 1.04, which gives "2day", while 0
    // gives "0day".
    val days = ceil(seconds / (24.0 * 60 * 60)).toInt()
    return "${days}day"
}
