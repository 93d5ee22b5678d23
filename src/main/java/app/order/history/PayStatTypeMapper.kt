/*
 * Maps a payment method identifier to its statistics event type, returning null for a null or
 * unrecognised identifier.
 */
@file:JvmName("PayStatTypeMapper")

package app.order.history

import com.lanlatix.frame.statistics.StatValue
import com.lanlatix.weparty.wallet.stat.PayStatEvent

/**
 *  Adapts the pay method ID to the stat type
 *
 */
fun fromCode(payMethodId: String?): StatValue? {
  if (payMethodId == null) return null
  // Matching is exact and case-sensitive, so "a34" yields null.
  return when (payMethodId) {
    "MADA" -> PayStatEvent.Type.MADA
    "A34" -> PayStatEvent.Type.VISA
    "A44" -> PayStatEvent.Type.KNET
    "A46" -> PayStatEvent.Type.BENEFIT
    "A47" -> PayStatEvent.Type.FAWRY
    else -> {
      null
    }
  }
}
