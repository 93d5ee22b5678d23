/*
 * Replaces a generic server error with a specific family or wallet error type by matching its
 * server code against a fixed set of ServerCode values. Any code not listed returns the original
 * error object unchanged, so callers always get a ServerError back and can check for the specific
 * subtypes.
 */
package family.error

import com.lanlatix.weparty.family.constant.FamilyAlreadyHadError
import com.lanlatix.weparty.family.constant.FamilyDuplicateNameError
import com.lanlatix.weparty.family.constant.FamilyLevelLimitError
import com.lanlatix.weparty.family.constant.FamilyMemberLimitError
import com.lanlatix.weparty.family.constant.InvalidParamError
import com.lanlatix.weparty.family.constant.NotExistFamilyError
import com.lanlatix.weparty.module.common.network.data.ServerCode
import com.lanlatix.weparty.module.wallet.data.CurrencyNotSufficientError
import platform.ServerError

object FamilyErrorMapper {
fun mapServerError(error: ServerError): ServerError {
    return when (error.serverCode) {
        ServerCode.NO_EXIST.code -> NotExistFamilyError()
        ServerCode.FAMILY_ALREADY_HAD.code -> FamilyAlreadyHadError()
        ServerCode.FAMILY_MEMBER_OVER_LIMIT.code -> FamilyMemberLimitError()
        ServerCode.FAMILY_DUPLICATE_NAME.code -> FamilyDuplicateNameError()
        ServerCode.FAMILY_LEVEL_LIMIT.code -> FamilyLevelLimitError()
        ServerCode.INVALID_PARAM.code -> InvalidParamError()
        // A currency shortage maps to a wallet error type rather than a family one, so callers can
        // handle it like other balance failures.
        ServerCode.CURRENCY_NOT_ENOUGH.code -> CurrencyNotSufficientError()
        else -> error
    }
}
}
