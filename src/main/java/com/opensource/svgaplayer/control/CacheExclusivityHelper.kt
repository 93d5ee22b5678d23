/*
 * Stamps a CacheKey with the elapsed-realtime moment it becomes exclusive and clears the stamp to
 * 0 when exclusivity ends; any other combination is only logged.
 */
package com.opensource.svgaplayer.control

import android.os.SystemClock
import logging.LogBridge

object CacheExclusivityHelper {
    fun CacheKey.applyExclusivity(isExclusive: Boolean) {
        LogBridge.info(MemoryChecker.TAG, "CacheKey onExclusivityChanged isExclusive = $isExclusive,contextId = $contextId")
        when {
            // Only the first exclusive call stamps the time, so repeated exclusive calls keep the
            // original timestamp.
            isExclusive && lastExclusivedTs == 0L -> {
                lastExclusivedTs = SystemClock.elapsedRealtime()
            }

            !isExclusive && lastExclusivedTs > 0L -> {
                lastExclusivedTs = 0L
            }

            else -> {
                LogBridge.debug(MemoryChecker.TAG, "isExclusive: $isExclusive and lastExclusivedTs: $lastExclusivedTs")
            }
        }
    }
}
