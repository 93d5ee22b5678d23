/*
 * Maps a ServerError to a typed error by comparing its serverCode with six ServerCode entries, so
 * callers can branch on the error's class instead of its number.
 */
package neterror

import com.lanlatix.weparty.module.common.network.data.ServerCode
import com.lanlatix.weparty.module.couple.constant.CpProposalIng
import com.lanlatix.weparty.module.couple.constant.IntimacyOverCpError
import com.lanlatix.weparty.module.couple.constant.IsNotFriend
import com.lanlatix.weparty.module.couple.constant.ProtectValNotEnough
import com.lanlatix.weparty.module.couple.constant.WaitToAgree
import com.lanlatix.weparty.module.wallet.data.CurrencyNotSufficientError
import platform.ServerError

/** The couple (or coins) error of a couple request's server code; any other error as it came. */
fun wrapError(error: ServerError): ServerError = when (error.serverCode) {
    // The first matching branch wins and returns a new instance built with no arguments, so
    // nothing from the original error is carried over; for example, a CURRENCY_NOT_ENOUGH code
    // yields a fresh CurrencyNotSufficientError.
    ServerCode.INTIMACY_OVER_CP.code -> IntimacyOverCpError()
    ServerCode.IS_NOT_FRIEND.code -> IsNotFriend()
    ServerCode.RESCODE_CP_PROTECT_VAL_NOT_ENOUGH.code -> ProtectValNotEnough()
    ServerCode.RESODE_CP_PROPOSAL_ING.code -> CpProposalIng()
    ServerCode.WAIT_TO_AGREE.code -> WaitToAgree()
    ServerCode.CURRENCY_NOT_ENOUGH.code -> CurrencyNotSufficientError()
    else -> error
}
