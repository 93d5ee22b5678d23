/*
 * Server error using the couple_repeat_invite text, resolved per instance, with the WAIT_TO_AGREE
 * code.
 */
package com.lanlatix.weparty.module.couple.constant

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.common.network.data.ServerCode
import platform.ServerError

class WaitToAgree : ServerError(ResourceUtils.getString(R.string.couple_repeat_invite), ServerCode.WAIT_TO_AGREE.code)
