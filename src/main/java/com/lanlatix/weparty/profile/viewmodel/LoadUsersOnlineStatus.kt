/*
 * Posts the profile manager's uid-to-online map for the given uids to the live data, after
 * collapsing duplicate uids into a set.
 */
package com.lanlatix.weparty.profile.viewmodel

import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.weparty.profile.manager.getProfileManager

internal suspend fun ProfileViewModel.loadUsersOnlineStatus(
    liveData: ObservableLiveData<Map<Long, Boolean>>,
    uids: List<Long>
) {
    val result = getProfileManager().isUidOnline(uids.toSet())
    liveData.postResult(result)
}
