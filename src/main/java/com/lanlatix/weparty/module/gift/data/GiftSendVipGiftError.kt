package com.lanlatix.weparty.module.gift.data

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import platform.ServerError

/** The gift is for VIP users only. */
class GiftSendVipGiftError : ServerError(ResourceUtils.getString(R.string.gift_send_vip_gift_error))
