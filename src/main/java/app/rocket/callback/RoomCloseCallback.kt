/*
 * Declares two room callbacks: one shows a room-close tip dialog, the other reports leaving.
 */
package app.rocket.callback

import com.lanlatix.weparty.room.data.LeaveRoomReason

interface RoomCloseCallback {
    // 通知房间关闭窗口
    fun showRoomCloseTipDialog(roomCloseReason: LeaveRoomReason = LeaveRoomReason.INITIATIVE)
    // 离开房间
    fun onRoomLeft(reason: LeaveRoomReason)
}
