/*
 * Declares what each chat room page fragment must give its host: seat views found by uid, operate
 * items found by feature id, handling of new intents, and close or minimize answers through a
 * Boolean callback.
 */
package com.lanlatix.weparty.room.chatroom.page

import android.content.Intent
import android.view.View

import androidx.annotation.LayoutRes

import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.widget.floatview.view.ResourceUtil
import com.lanlatix.weparty.room.data.LeaveRoomReason

import app.game.match.EventMarker

import app.rocket.callback.RoomCloseCallback

abstract class BaseChatRoomPageFragment(@LayoutRes layoutId: Int) : BaseFragment(layoutId), EventMarker, ResourceUtil {
    abstract fun getSeatViewByUid(uid: Long): View?

    abstract fun getOperateItemById(featureId: Int): View?

    abstract fun handleNewIntent(intent: Intent?)

    abstract fun onRoomClose(onClose: (Boolean) -> Unit)

    abstract fun onRoomMinimize(onMinimize: (Boolean) -> Unit)

    /** A touch the room screen dispatched; pages with floating views follow it. */
    open fun onTouchDispatchEvent(ev: android.view.MotionEvent?) {}

    /**
     * Does nothing unless the activity implements RoomCloseCallback. The default needClose shows
     * the close tip dialog, while false reports the room as left.
     */
    fun exitRoom(reason: LeaveRoomReason, needClose: Boolean = true) {
        if(needClose) {
            (activity as? RoomCloseCallback)?.showRoomCloseTipDialog(reason)
        } else {
            (activity as? RoomCloseCallback)?.onRoomLeft(reason)
        }
    }
}
