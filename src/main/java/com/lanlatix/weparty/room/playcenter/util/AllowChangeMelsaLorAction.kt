/*
 * A no-argument action: while the panel's MelsaLor info reports a running game it only shows a
 * toast; otherwise, including when the info is null, it closes MelsaLor and runs closeBlock after
 * a successful close.
 */
package com.lanlatix.weparty.room.playcenter.util

import app.level.log.ToastHelper
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.playcenter.RoomPlayCenterPanelFragment

internal class AllowChangeMelsaLorAction(
    private val fragment: RoomPlayCenterPanelFragment,
    private val closeBlock: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        val melsaLorInfo = fragment.melsaLorViewModel.fetchMelsaLorInfo()
        if (melsaLorInfo?.isGaming() == true) {
            ToastHelper.showToastText(ResourceUtils.getString(R.string.room_exit_running_game))
        } else {
            fragment.closeMelsaLor(closeBlock)
        }
    }
}
