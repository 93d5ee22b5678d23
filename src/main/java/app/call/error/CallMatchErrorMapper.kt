/*
 * Turns a generic ServerError into a call-match or wallet error type by matching its serverCode
 * against five ServerCode entries.
 */
package app.call.error

import com.lanlatix.weparty.call.constant.CallMatchMustSetTags
import com.lanlatix.weparty.call.constant.CallMatchNoChanceToMatch
import com.lanlatix.weparty.call.constant.CallMatchNoFreeTimesError
import com.lanlatix.weparty.call.constant.CallMatchOrderCompletedError
import com.lanlatix.weparty.module.common.network.data.ServerCode
import com.lanlatix.weparty.module.wallet.data.CurrencyNotSufficientError
import platform.ServerError

/**
 * Map server error to match specific error.
 */
fun mapToError(error: ServerError): ServerError {
    // The replacement errors are built with no arguments, so the original msg and code are not
    // passed into them, while any unmatched code returns the same error object unchanged.
    return when (error.serverCode) {
        ServerCode.MUST_SET_LABEL_BEFORE_MATCH.code -> CallMatchMustSetTags()
        ServerCode.NO_CHANCE_TO_MATCH.code -> CallMatchNoChanceToMatch()
        ServerCode.MATCH_ORDER_COMPLETED.code -> CallMatchOrderCompletedError()
        ServerCode.NO_FREE_MATCH_TIMES.code -> CallMatchNoFreeTimesError()
        ServerCode.CURRENCY_NOT_ENOUGH.code -> CurrencyNotSufficientError()
        else -> error
    }
}
