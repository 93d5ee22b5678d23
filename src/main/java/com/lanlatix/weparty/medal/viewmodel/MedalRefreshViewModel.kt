/*
 * Exposes a payload-free refresh signal that observers can react to, fired each time
 * triggerRefresh is called.
 */
package com.lanlatix.weparty.medal.viewmodel

import com.lanlatix.frame.mvvm.livedata.EventLiveData
import com.lanlatix.frame.mvvm.livedata.ObservableData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel

class MedalRefreshViewModel : BaseViewModel() {

    // Define an event LiveData
    val refreshSignal: ObservableData<Unit> = EventLiveData()

    // Function to trigger refresh
    fun triggerRefresh() {
        emit(refreshSignal, Unit)
    }
}
