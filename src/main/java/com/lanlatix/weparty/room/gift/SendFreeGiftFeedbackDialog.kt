package com.lanlatix.weparty.room.gift

import com.lanlatix.frame.util.TimeUtils
import com.lanlatix.weparty.module.gift.datasource.local.GiftExportLocalService

/**
 * After a free gift is sent in the room ("/room/freeGiftFeedback"): its return gift
 * "extra_gift_id", offered to send back to the receiver "extra_to_uid"; shown once a day, so the
 * day it shows is kept.
 */
class SendFreeGiftFeedbackDialog : SendGiftFromChatDialog() {

    override fun initViews() {
        super.initViews()
        GiftExportLocalService.setFreeGiftFeedbackDate(TimeUtils.formatDate(System.currentTimeMillis()))
    }
}
