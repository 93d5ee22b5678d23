/*
 * Holds an integer state and pushes each value set through an event live data to observers.
 */
package com.lanlatix.weparty.music.viewmodel

import com.lanlatix.frame.mvvm.livedata.EventLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel

class MusicStateViewModel : BaseViewModel() {

    val stateLiveData = EventLiveData<Int>()

    fun setState(state: Int) {
        emit(stateLiveData, state)
    }

}
