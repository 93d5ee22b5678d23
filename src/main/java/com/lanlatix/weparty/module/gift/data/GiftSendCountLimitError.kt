package com.lanlatix.weparty.module.gift.data

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import platform.ServerError

/** The gift was sent to as many users as it may be; [giftInfo] is the gift, where the sender knows it. */
class GiftSendCountLimitError(val giftInfo: GiftInfo? = null) : ServerError(ResourceUtils.getString(R.string.gift_send_count_limit_error))
