/*
 * Fills the dialog's enterRoomInfo from its "extra_enter_room_info" argument. With no arguments
 * the current value stays, but a missing or non-EnterRoomInfo extra sets it to null.
 */
package com.lanlatix.weparty.room.lock.dialog

import com.lanlatix.frame.router.TargetBinder
import com.lanlatix.weparty.module.room.data.EnterRoomInfo

class EnterRoomInputPasswordDialog_IBinder : TargetBinder {

    override fun inject(target: Any) {
        target as EnterRoomInputPasswordDialog
        target.enterRoomInfo = if (target.arguments == null) target.enterRoomInfo else (target.arguments?.getParcelable(
            "extra_enter_room_info") as? EnterRoomInfo)
    }
}
