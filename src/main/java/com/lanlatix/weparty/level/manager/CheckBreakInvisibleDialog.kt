/*
 * Refreshes the current room through RoomModule and shows a request-failure toast only when the
 * call returns a Failure.
 */
package com.lanlatix.weparty.level.manager

import com.lanlatix.weparty.module.room.RoomModule
import platform.ApiResult as Result
import app.level.log.ToastHelper

internal suspend fun LevelManager.checkBreakInvisibleDialog() {
    val result = RoomModule.refreshRoom()
    if (result is Result.Failure) {
        ToastHelper.showRequestFailure(result)
    }
}
