/*
 * Sends one decor type's new config value to the manager, suspends until it answers, then emits
 * the resulting type-to-item map into the caller's LiveData unchanged.
 */
package com.lanlatix.weparty.profile.decorate.viewmodel

import platform.ApiResult
import androidx.lifecycle.LiveData
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import com.lanlatix.weparty.profile.decorate.manager.userDecorManager
import decor.model.DecorItem

internal suspend fun UserDecorViewModel.updateUserConfigBody(
    liveData: LiveData<ApiResult<Map<DecorType, DecorItem>>>,
    configType: DecorType,
    configValue: String
) {
    val result = userDecorManager.updateUserConfig(configType, configValue)
    emit(liveData, result)
}
