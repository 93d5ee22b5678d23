package com.lanlatix.weparty.module.gift.data

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import platform.ServerError

/** The gift was sent as many times as it may be; [giftInfo] is the gift, where the sender knows it. */
class GiftCustomTimesLimitError(val giftInfo: GiftInfo? = null) : ServerError(ResourceUtils.getString(R.string.gift_custom_times_limit_error))
