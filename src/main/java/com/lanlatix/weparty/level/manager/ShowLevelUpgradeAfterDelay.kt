/*
 * Waits 200 ms, then shows the level-up headline. A cancellation during the delay skips the
 * headline.
 */
package com.lanlatix.weparty.level.manager

import app.level.CongratulateUserLevelUpNotify
import kotlinx.coroutines.delay

private suspend fun LevelManager.showLevelUpgradeAfterDelay(data: CongratulateUserLevelUpNotify) {
    delay(200)
    showLevelUpgradeHeadline(data)
}
