/*
 * Orders reward items by ascending level, treating items with equal levels as equal.
 */
package com.lanlatix.weparty.level.viewmodel

import level.detail.LevelRewardItemData

class LevelRewardItemComparator : Comparator<LevelRewardItemData> {
    override fun compare(a: LevelRewardItemData, b: LevelRewardItemData): Int = compareValues(a.level, b.level)
}
