package viewmodel

import androidx.lifecycle.LiveData
import app.room.notify.GlobalRoomBroadcastNotify
import com.lanlatix.frame.mvvm.livedata.ObservableData

/** The headline view model as the headline module hands it out. */
interface LazyFactory {
    /** Each headline to show, once. */
    val notifyLiveData: ObservableData<GlobalRoomBroadcastNotify>

    /** The global config's list of the headline queue's random play settings. */
    fun getHeadlineQueueRandomConfig(): LiveData<List<String>>
}
