package com.lanlatix.weparty.module.profile.data

/**
 * How lists compare users: the same user by uid, the same content by every field.
 */
object UserInfoComparator {
    fun isSameUser(old: UserInfo, new: UserInfo): Boolean = old.uid == new.uid

    fun areContentsTheSame(old: UserInfo, new: UserInfo): Boolean = old == new
}
