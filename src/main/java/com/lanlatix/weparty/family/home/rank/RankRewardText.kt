/*
 * Turns rank data into display text: a millisecond timestamp into year.month, and a season reward
 * into permanent, a day count, an item count, or empty text.
 */
package com.lanlatix.weparty.family.home.rank

import android.annotation.SuppressLint
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.util.TimeUtils
import com.lanlatix.weparty.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import family.FamilySeasonReward

@SuppressLint("SimpleDateFormat")
internal fun formatMonth(timestamp: Long): String {
    // Date takes milliseconds and is formatted in the device's default time zone; Locale.ENGLISH
    // keeps the digits Latin on every device.
    return SimpleDateFormat("yyyy.MM", Locale.ENGLISH).format(Date(timestamp))
}

internal fun formatRewardText(reward: FamilySeasonReward): String {
    return when {
        // This branch must come before the general duration branch below, or a zero duration would
        // show as zero days instead of permanent.
        reward.isDurationReward() && reward.rewardValue == 0 -> {
            ResourceUtils.str(R.string.commonui_permanent)
        }
        reward.isDurationReward() -> {
            // rewardValue is scaled by 1000L as seconds to milliseconds; the Long literal widens
            // before multiplying, so large Int values don't overflow.
            ResourceUtils.str(R.string.commonui_days, TimeUtils.toDays(reward.rewardValue * 1000L).toString())
        }
        reward.rewardValue > 0 -> {
            ResourceUtils.str(R.string.commonui_count, reward.rewardValue.toString())
        }
        else -> {
            ""
        }
    }
}
