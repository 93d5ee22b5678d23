/*
 * Server error with only the couple_send_gift_error text; no server code is passed.
 */
package com.lanlatix.weparty.module.couple.constant

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import platform.ServerError

class SendGiftNoSelectMemberError : ServerError(ResourceUtils.getString(R.string.couple_send_gift_error))
