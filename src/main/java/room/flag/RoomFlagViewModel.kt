/*
 * Relays room flag-raising events to an observable. A listener registered with RoomModule at
 * construction pushes each non-null notification into raisingFlag, which both provider interfaces
 * expose. The listener is unregistered in onCleared.
 */
package room.flag

import com.lanlatix.frame.mvvm.livedata.EventLiveData
import com.lanlatix.frame.mvvm.livedata.ObservableData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.frame.network.EventListener
import com.lanlatix.weparty.module.room.RoomModule
import contract.RaisingFlagProvider
import app.room.notify.FlagRaisingNotify
import reward.RewardEntryLiveSource

internal class RoomFlagViewModel : BaseViewModel(), RaisingFlagProvider, RewardEntryLiveSource {

    override val raisingFlag: ObservableData<FlagRaisingNotify> = EventLiveData<FlagRaisingNotify>()

    /** The operation module's reward entry: the flag raisings. */
    override fun flagRaisingData() = raisingFlag

    private val raisingCallback = object : EventListener<FlagRaisingNotify> {
        // Null payloads are rejected here, so onEvent always receives a value.
        override fun accept(data: FlagRaisingNotify?): Boolean = data != null

        override fun getEventKey(): String {
            return "FLAG_RAISING"
        }

        override fun onEvent(data: FlagRaisingNotify) {
            updateLiveData(raisingFlag, data, false)
        }
    }

    init {
        RoomModule.addEventListener(raisingCallback)
    }

    override fun onCleared() {
        super.onCleared()
        RoomModule.removeEventListener(raisingCallback)
    }
}
