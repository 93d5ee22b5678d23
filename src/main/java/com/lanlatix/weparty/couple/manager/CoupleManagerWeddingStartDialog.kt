/*
 * Shows a wedding-start dialog for two users over the current top activity. Confirming checks
 * whether the wedding room may be entered and, if it may, opens the room screen with an
 * EnterRoomInfo marked as joining from the love house. Nothing is shown when the top activity is
 * not a FragmentActivity or the list is null.
 */
package com.lanlatix.weparty.couple.manager

import androidx.fragment.app.FragmentActivity
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.couple.R
import com.lanlatix.weparty.couple.data.CPUserInfo
import com.lanlatix.weparty.couple.data.CpWeddingMessageContent
import com.lanlatix.weparty.module.couple.dialog.CpCommonDialog
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.room.data.EnterRoomInfo
import com.lanlatix.weparty.module.room.data.JoinRoomFrom

internal fun CoupleManager.showCoupleWeddingStartDialog(cpList: List<UserInfo>?, notify: CpWeddingMessageContent) {
    val activity = AppUtil.topActivity() as? FragmentActivity ?: return
    if (cpList != null) {
        // Requires at least two entries in cpList; any entries after the second are ignored.
        val userOne = CPUserInfo(cpList[0].name, cpList[0].uid, cpList[0].url)
        val userTwo = CPUserInfo(cpList[1].name, cpList[1].uid, cpList[1].url)

        CpCommonDialog.Builder()
            .setUsers(listOf(userOne, userTwo))
            .setTitle(ResourceUtils.getString(R.string.couple_wedding_begin))
            .setContent(ResourceUtils.getString(R.string.couple_wedding_to_see))
            .setConfirmText(ResourceUtils.getString(R.string.couple_go_to_see))
            .setOnConfirmClick {
                // When checkEnterWeddingRoom returns false, the confirm click ends here without
                // navigating.
                if (!this.checkEnterWeddingRoom(activity, notify.roomId)) {
                    return@setOnConfirmClick
                }
                Router.open(activity, "/room")
                    .putExtra(
                        "extra_enter_room_info",
                        EnterRoomInfo(
                            roomId = notify.roomId,
                            from = JoinRoomFrom.LOVE_HOUSE.from
                        )
                    ).navigate()
            }.show(activity.supportFragmentManager)
    }
}
