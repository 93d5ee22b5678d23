/*
 * Orders reward item data by ascending level. It is used wherever a Comparator is needed for
 * sorting.
 */
package com.lanlatix.weparty.level.viewmodel

import level.detail.LevelRewardItemData

internal class LoadUserLevelInfoListComparator : Comparator<LevelRewardItemData>{
    override fun compare(a: LevelRewardItemData, b: LevelRewardItemData): Int =
                           compareValues(a.level, b.level)
}
