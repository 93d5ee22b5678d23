/*
 * Holds the user lists of three boards, each set through its own setter, and compares them for the
 * list diff. Any two rank entries count as the same item. Their contents match only when all three
 * lists are equal.
 */
package com.lanlatix.weparty.room.roomlist

import app.room.notify.ListDiffItem
import com.lanlatix.weparty.module.profile.data.UserInfo

/**
 * The room list's rank entry: for each of its three boards, the top users of each rank tab.
 */
class RoomListRankData : ListDiffItem {
    /**
     * Each board is a list of tabs, and each tab is a list of users; a board stays empty until its
     * setter is called.
     */
    var rankUsers1: List<List<UserInfo>> = emptyList()
        private set
    var rankUsers2: List<List<UserInfo>> = emptyList()
        private set
    var rankUsers3: List<List<UserInfo>> = emptyList()
        private set

    fun setFirstRankList(list: List<List<UserInfo>>) {
        rankUsers1 = list
    }

    fun setSecondRankList(list: List<List<UserInfo>>) {
        rankUsers2 = list
    }

    fun setThirdRankList(list: List<List<UserInfo>>) {
        rankUsers3 = list
    }

    override fun areItemsTheSame(newItem: ListDiffItem): Boolean = newItem is RoomListRankData

    /**
     * List equality compares board by board, tab by tab and user by user, through UserInfo's
     * equals.
     */
    override fun areContentsTheSame(newItem: ListDiffItem): Boolean = newItem is RoomListRankData &&
        rankUsers1 == newItem.rankUsers1 && rankUsers2 == newItem.rankUsers2 && rankUsers3 == newItem.rankUsers3
}
