package contract

import app.room.notify.FlagRaisingNotify
import com.lanlatix.frame.mvvm.livedata.ObservableData

/** The room's flag raisings, as a view model gives them. */
interface RaisingFlagProvider {
    val raisingFlag: ObservableData<FlagRaisingNotify>
}
