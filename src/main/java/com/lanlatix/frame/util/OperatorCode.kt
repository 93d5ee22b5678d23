package com.lanlatix.frame.util

import android.content.Context
import android.telephony.TelephonyManager

/**
 * The SIM operator's MCC and MNC ("338050"), or "" without a SIM or telephony service.
 */
fun getOperatorCode(): String = try {
    (AppUtil.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.simOperator.orEmpty()
} catch (e: Exception) {
    ""
}
