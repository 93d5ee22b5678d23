package com.lanlatix.weparty.room.micseat.invite

import androidx.recyclerview.widget.DiffUtil
import com.lanlatix.weparty.module.profile.data.UserInfo

/** A game invite row is the same user by uid and shows the same while the user info is equal. */
class InviteFriendDiffCallback : DiffUtil.ItemCallback<UserInfo>() {
    override fun areItemsTheSame(oldItem: UserInfo, newItem: UserInfo) = oldItem.uid == newItem.uid

    override fun areContentsTheSame(oldItem: UserInfo, newItem: UserInfo) = oldItem == newItem
}
