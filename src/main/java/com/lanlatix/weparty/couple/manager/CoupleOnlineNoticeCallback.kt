/*
 * A callback that logs the removal and then, on the given scope, clears the manager's
 * online-notice flag before asking it to show the next online notice.
 */
package com.lanlatix.weparty.couple.manager

import com.lanlatix.frame.log.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CoupleOnlineNoticeCallback(
    private val scope: CoroutineScope,
    private val manager: CoupleManager
) : () -> Unit {

    override fun invoke() {
        AppLogger.logInfoText("tag_couple", "onSelfRemovedCallback")
        scope.launch {
            manager.isCoupleOnlineShowing = false
            manager.showNextCoupleOnlineNotice()
        }
    }

}
