package app.chat.ui

import androidx.lifecycle.LiveData

import com.lanlatix.weparty.module.profile.data.UserInfo

import platform.Result2

interface UserInfoQuery {
    /**
     * Takes a Set, so each uid is requested once. Results are keyed by uid.
     */
    fun getUserInfos(uidList: Set<Long>): LiveData<Result2<Map<Long, UserInfo>>>
}
