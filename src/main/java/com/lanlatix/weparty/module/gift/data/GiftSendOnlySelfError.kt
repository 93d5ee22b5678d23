package com.lanlatix.weparty.module.gift.data

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import platform.ServerError

/** A gift item that the user tried to send to themself. */
class GiftSendOnlySelfError : ServerError(ResourceUtils.getString(R.string.gift_send_to_self_error))
