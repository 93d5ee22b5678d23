package headline

import android.os.Bundle
import com.lanlatix.weparty.module.room.data.RoomNotifyType

/** What a headline's buttons ask of the screen that shows it. */
interface HeadlineOpListener {
    /** The headline's right button was tapped: open what the notify of [type] leads to, with [extras]. */
    fun onHeadlineRightBtnClick(type: RoomNotifyType, extras: Bundle?)
}
