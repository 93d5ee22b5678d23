package helpnotify

import com.lanlatix.frame.mvvm.livedata.EventLiveData
import com.lanlatix.weparty.module.zalrirel.data.UserReqHelpNotify

/** The help requests that reach this user, each once (the room's help window shows them). */
interface HelpNotifyProvider {
    val notifyLiveData: EventLiveData<UserReqHelpNotify>
}
