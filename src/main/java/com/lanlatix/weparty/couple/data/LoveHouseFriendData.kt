/*
 * Wraps a user as a diffable friend row. Its identity follows uid, while its content and equality
 * follow the whole UserInfo.
 */
package com.lanlatix.weparty.couple.data

import com.lanlatix.weparty.module.profile.data.UserInfo

class LoveHouseFriendData(val userInfo: UserInfo): DiffItem {
    /**
     * Two rows are the same entry when the uids match, so a friend whose profile changed is still
     * matched and then checked for content.
     */
    override fun areItemsTheSame(newItem: DiffItem): Boolean {
        val newData = newItem as? LoveHouseFriendData ?: return false
        return userInfo.uid == newData.userInfo.uid
    }

    /**
     * Compares the full UserInfo, so any difference that its equals reports marks the row as
     * changed.
     */
    override fun areContentsTheSame(newItem: DiffItem): Boolean {
        return newItem is LoveHouseFriendData && userInfo == newItem.userInfo
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoveHouseFriendData) return false

        if (userInfo != other.userInfo) return false

        return true
    }

    override fun hashCode(): Int {
        return userInfo.hashCode()
    }

    override fun toString(): String {
        return "LoveHouseFriendData(userInfo=$userInfo)"
    }


}
