/*
 * Wraps a subscriber's user info as a list item. Identity is decided by
 * UserInfoComparator.isSameUser on the two users.
 */
package com.lanlatix.weparty.party.data

import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.profile.data.UserInfoComparator

/**
 * 展示订阅信息 Item
 *
 */
internal data class PartySubscriberItem(val userInfo: UserInfo): PartyListItem() {

    override fun areItemsTheSame(newItem: PartyItem): Boolean {
        val new = newItem as? PartySubscriberItem ?: return false
        return UserInfoComparator.isSameUser(userInfo, new.userInfo)
    }

}
