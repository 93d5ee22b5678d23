package com.lanlatix.weparty.level.viewmodel

import app.level.LevelData
import app.network.response.BaseResponse
import com.lanlatix.weparty.level.manager.levelManager
import platform.Result2

internal suspend fun LevelViewModel.levelInfoDef(uid:Long): Result2<out BaseResponse<LevelData>> {
    // Returns the manager's Result2 unchanged, so failures reach the caller directly.
    return levelManager.fetchLevelInfo(uid)
}
