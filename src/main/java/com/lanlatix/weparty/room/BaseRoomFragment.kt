/*
 * Base class for room screens, bound to a RoomType and a layout, with abstract hooks for new
 * intents, minimizing and closing. exitRoom sends leaving through the host activity when it
 * implements RoomCloseCallback and does nothing otherwise.
 */
package com.lanlatix.weparty.room

import android.content.Intent
import androidx.annotation.LayoutRes
import app.rocket.callback.RoomCloseCallback
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.module.room.sdk.data.RoomType
import com.lanlatix.weparty.room.data.LeaveRoomReason

abstract class BaseRoomFragment(
    val roomType: RoomType,
    @LayoutRes layoutId: Int,
) : BaseFragment(layoutId) {

    abstract fun handleNewIntent(intent: Intent?)

    abstract fun onRoomMinimize(minimize: (Boolean) -> Unit)

    abstract fun onRoomClose(close: (Boolean) -> Unit)

    /**
     * With realExit true, the user sees the close tip dialog; with false, the activity is told
     * directly that the room was left.
     */
    fun exitRoom(leaveRoomReason: LeaveRoomReason, realExit: Boolean = true) {
        val callback = activity as? RoomCloseCallback
        if (realExit) {
            callback?.showRoomCloseTipDialog(leaveRoomReason)
        } else {
            callback?.onRoomLeft(leaveRoomReason)
        }
    }
}
