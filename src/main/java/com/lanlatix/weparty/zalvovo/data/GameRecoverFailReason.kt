package com.lanlatix.weparty.zalvovo.data

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R

/** The default text of a failed game recovery; the tree names no reasons, so each gets the same. */
object GameRecoverFailReason {
    fun messageFor(reason: Int): String = ResourceUtils.getString(R.string.common_failed)
}
