/*
 * Turns a server level-upgrade notice into a LevelUpgradeNotify that carries the user's freshly
 * loaded profile. The upgrade dialog is shown on the main dispatcher first, and the same object is
 * then passed to the listeners through notifyListeners.
 */
package com.lanlatix.weparty.level.manager

import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.weparty.module.level.data.LevelUpgradeNotify
import com.lanlatix.weparty.module.profile.ProfileModule
import kotlinx.coroutines.withContext
import app.level.ServerLevelUpgradeNotify
import platform.ApiResult as Result

internal suspend fun LevelManager.notifyLevelUpgraded(notify: ServerLevelUpgradeNotify) {
    val result = ProfileModule.getUserInfoByUid(notify.uid, false)
    // Any result other than Success drops the notice silently, with no dialog and no listener
    // call.
    if (result !is Result.Success) return
    // An empty reward list becomes null, so consumers see either null or a non-empty list.
    val rewardItems = if(notify.rewardItems.isNullOrEmpty()) null else notify.rewardItems
    // issueReward counts as true only when it equals 1.
    val levelUpgradeNotify = LevelUpgradeNotify(notify.uid, notify.preLevel, notify.curLevel, 0, notify.issueReward == 1, result.data, rewardItems)
    // Waits until the dialog is queued on the main thread before listeners are told.
    withContext(Dispatcher.main()) { showLevelUpgradeDialog(levelUpgradeNotify) }
    notifyListeners { it.onLevelUpgraded(levelUpgradeNotify) }
}
