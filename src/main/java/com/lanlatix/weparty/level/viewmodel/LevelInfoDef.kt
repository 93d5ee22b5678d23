package com.lanlatix.weparty.level.viewmodel

import app.level.LevelData
import app.network.response.BaseResponse
import com.lanlatix.weparty.level.manager.levelManager
import platform.ApiResult

internal suspend fun LevelViewModel.levelInfoDef(uid:Long): ApiResult<out BaseResponse<LevelData>> {
    // Returns the manager's ApiResult unchanged, so failures reach the caller directly.
    return levelManager.fetchLevelInfo(uid)
}
