/*
 * Medal wall tabs keyed by integer type; null or unknown types resolve to ACHIEVEMENT.
 */
package com.lanlatix.weparty.module.medal.data

enum class MedalTab(val type: Int) {
    ACHIEVEMENT(1),  // 成就勋章
    ACTIVITY(2),  // 活动勋章
    GIFT(3); // 礼物勋章
    companion object {
        fun fromType(type: Int?): MedalTab = entries.firstOrNull { it.type == type } ?: ACHIEVEMENT
    }
}
