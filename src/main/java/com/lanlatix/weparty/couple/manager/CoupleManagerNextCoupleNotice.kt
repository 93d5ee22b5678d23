/*
 * Clears the manager's couple-notice showing flag once a notice has finished.
 */
package com.lanlatix.weparty.couple.manager

internal fun CoupleManager.finishNextCoupleNotice() {
    isCoupleNoticeShowing = false
}
