/*
 * A list row that wraps one weekly reward bean. As a data class, its equality and hashing come
 * from bean.
 */
package com.lanlatix.weparty.couple.data

data class CoupleWeeklyRewardListData (
    val bean: CpUserLevelReward
): CoupleListItem {
    /**
     * Any two rows of this type count as the same entry, and only bean equality tells their
     * contents apart.
     */
    override fun areItemsTheSame(newItem: CoupleListItem): Boolean {
        return newItem is CoupleWeeklyRewardListData
    }

    override fun areContentsTheSame(newItem: CoupleListItem): Boolean {
        val newData = newItem as? CoupleWeeklyRewardListData ?: return false
        return bean == newData.bean
    }
}
