package com.lanlatix.weparty.room.sdk.service

import androidx.fragment.app.FragmentActivity
import com.lanlatix.frame.aab.util.getString
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.room.R

/** Asks before the user leaves the joined room while on a mic seat, since leaving gives the seat up. */
class RoomLeaveChecker(private val service: WPRoomServiceApi) {

    /**
     * Shows the leave tip on [activity] (or the screen in front) when the user is on a mic seat;
     * [onLeave] runs once the user confirms. Says whether the tip was shown.
     */
    fun checkShowLeaveTip(activity: FragmentActivity?, onLeave: () -> Unit): Boolean {
        if (!service.micController.isUserOnMic(service.memberController.getSelfUid())) return false
        val host = activity ?: AppUtil.getCurrentActivity() as? FragmentActivity ?: return false
        CommonDialog.CommonDialogBuilder()
            .setContent(getString(R.string.room_leave_on_mic_tip))
            .setOnConfirmListener(onLeave)
            .build()
            .show(host.supportFragmentManager, "RoomLeaveTipDialog")
        return true
    }
}
