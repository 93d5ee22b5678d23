/*
 * Server error pairing the couple_over text, read at each construction, with the INTIMACY_OVER_CP
 * code.
 */
package com.lanlatix.weparty.module.couple.constant

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.common.network.data.ServerCode
import platform.ServerError

class IntimacyOverCpError : ServerError(ResourceUtils.getString(R.string.couple_over), ServerCode.INTIMACY_OVER_CP.code)
