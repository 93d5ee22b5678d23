package decor

import app.room.notify.GlobalRoomBroadcastNotify
import com.lanlatix.frame.frame.BaseListener

/** A listener of the headline manager: it is handed each global room broadcast that is to be shown. */
interface DecorApi : BaseListener {
    fun onHeadlineNotify(notify: GlobalRoomBroadcastNotify)
}
