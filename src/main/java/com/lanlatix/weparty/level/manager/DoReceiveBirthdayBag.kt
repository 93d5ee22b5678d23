/*
 * Sends the message id, wrapped in DecorApi, to the SVip receive call and ignores the result.
 */
package com.lanlatix.weparty.level.manager

import leveldata.DecorApi

private suspend fun LevelManager.doReceiveBirthdayBag(messageId: Long) {
    getSVipApi().receiveBirthdayBag(
        DecorApi(
            messageId
        )
    )
}
