/*
 * Tells DiffUtil two UserInfo entries are the same user when UserInfoComparator.isSameUser says
 * so, and that their contents match when they are equal.
 */
package com.lanlatix.weparty.family.detail.adapter

import androidx.recyclerview.widget.DiffUtil
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.profile.data.UserInfoComparator as UserInfoUtils

internal class UserInfoDiffCallback : DiffUtil.ItemCallback<UserInfo>() {

    override fun areItemsTheSame(oldItem: UserInfo, newItem: UserInfo): Boolean =
        UserInfoUtils.isSameUser(oldItem, newItem)

    /**
     * This uses UserInfo's equals, so any difference it detects triggers a rebind.
     */
    override fun areContentsTheSame(oldItem: UserInfo, newItem: UserInfo): Boolean = oldItem == newItem

}
