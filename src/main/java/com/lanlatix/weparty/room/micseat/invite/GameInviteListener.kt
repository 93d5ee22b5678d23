package com.lanlatix.weparty.room.micseat.invite

import com.lanlatix.weparty.module.profile.data.UserInfo

/** What a game invite row asks of its page: invite the user, or fetch a user's info to show. */
interface GameInviteListener {
    fun onInviteClick(uid: Long)

    /** [callback] gets the user's info, or null when it can't be had. */
    fun getMemberInfo(uid: Long, callback: (UserInfo?) -> Unit)
}
