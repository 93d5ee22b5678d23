package com.lanlatix.weparty.level.manager

import com.lanlatix.weparty.module.room.RoomModule
import platform.Result2 as Result
import util.showRequestFailure

internal suspend fun LevelManager.checkBreakInvisibleDialog() {
    val result = RoomModule.requestMicUpdate()
    // Only failures reach the user; success shows nothing here.
    if (result is Result.Failure) {
        result.showRequestFailure()
    }
}
