/*
 * Tells DiffUtil how to compare UserInfo rows: identity comes from UserInfoComparator.isSameUser
 * and content from equals, so a changed field of the same user means a rebind.
 */
package com.lanlatix.weparty.room.member.adapter

import androidx.recyclerview.widget.DiffUtil
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.profile.data.UserInfoComparator

class MemberInfoDiffCallback : DiffUtil.ItemCallback<UserInfo>() {
    override fun areItemsTheSame(oldItem: UserInfo, newItem: UserInfo): Boolean {
        return UserInfoComparator.isSameUser(oldItem, newItem)
    }

    override fun areContentsTheSame(oldItem: UserInfo, newItem: UserInfo): Boolean {
        return oldItem == newItem
    }
}
