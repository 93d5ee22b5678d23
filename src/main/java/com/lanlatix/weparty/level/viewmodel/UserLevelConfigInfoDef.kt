/*
 * Fetches user level configuration as a map of string keys to entry lists, returning the service's
 * ApiResult unchanged.
 */
package com.lanlatix.weparty.level.viewmodel

import app.network.response.BaseResponse
import com.lanlatix.weparty.module.level.data.UserLevelConfigData
import platform.ApiResult

internal suspend fun LevelViewModel.userLevelConfigInfoDef(): ApiResult<out BaseResponse<Map<String, List<UserLevelConfigData>>>> {
    return levelHttpService.fetchUserLevelConfig()
}
