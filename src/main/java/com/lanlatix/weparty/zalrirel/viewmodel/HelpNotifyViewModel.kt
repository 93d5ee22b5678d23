/*
 * Passes help-request notifications from zalriRelManager to observers of notifyLiveData,
 * registering as a listener on creation and unregistering in onCleared.
 */
package com.lanlatix.weparty.zalrirel.viewmodel

import com.lanlatix.frame.mvvm.livedata.EventLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.module.zalrirel.data.UserReqHelpNotify
import com.lanlatix.weparty.zalrirel.manager.zalriRelManager
import helpnotify.HelpNotifyProvider
import app.zalrirel.api.UserReqHelpApi as UserReqHelpNotifier

class HelpNotifyViewModel : BaseViewModel(), HelpNotifyProvider, UserReqHelpNotifier.UserReqHelpListener {
    override val notifyLiveData = EventLiveData<UserReqHelpNotify>()

    init {
        zalriRelManager().addListener(this)
    }

    override fun onCleared() {
        super.onCleared()
        // Unregistering here stops the manager from keeping this cleared view model.
        zalriRelManager().removeListener(this)
    }

    override fun onUserReqHelp(notifyData: UserReqHelpNotify) {
        postLiveData(notifyLiveData, notifyData, false)
    }
}
