/*
 * Turns a generic ServerError into a gift-specific error type by matching its serverCode against
 * known ServerCode values; codes with no branch return the same error object unchanged.
 */
package app.gift.notify

import com.lanlatix.weparty.module.common.network.data.ServerCode
import com.lanlatix.weparty.module.gift.data.GiftCustomTimesLimitError
import com.lanlatix.weparty.module.gift.data.GiftInfo
import com.lanlatix.weparty.module.gift.data.GiftInvalidError
import com.lanlatix.weparty.module.gift.data.GiftSendCountLimitError
import com.lanlatix.weparty.module.gift.data.GiftSendVipGiftError
import com.lanlatix.weparty.module.gift.data.GiftTodayCoinConsumeLimitedError
import com.lanlatix.weparty.module.gift.data.GiftTodayDiamondConsumeLimitedError
import com.lanlatix.weparty.module.gift.data.LimitTimeGiftInvalidError
import com.lanlatix.weparty.module.wallet.data.CurrencyNotSufficientError
import platform.ServerError

/**
 * Passes the optional GiftInfo into the two count-limit errors: an OP_USER_LIMIT code yields
 * GiftSendCountLimitError(info), and the daily-consumption code yields the coin variant.
 */
fun mapGiftError(error: ServerError, info: GiftInfo? = null): ServerError = when (error.serverCode) {
    ServerCode.VIP_GIFT_LIMIT.code -> GiftSendVipGiftError()
    ServerCode.GIFT_INVALID.code -> GiftInvalidError()
    ServerCode.CURRENCY_NOT_ENOUGH.code -> CurrencyNotSufficientError()
    ServerCode.OP_COUNT_LIMIT.code -> GiftCustomTimesLimitError(info)
    ServerCode.OP_USER_LIMIT.code -> GiftSendCountLimitError(info)
    ServerCode.COIN_CONSUME_TOO_MUCH_TODAY.code -> GiftTodayCoinConsumeLimitedError()
    ServerCode.LIMIT_TIME_GIFT_INVALID.code -> LimitTimeGiftInvalidError(error.msg)
    else -> error
}

/**
 * Differs from mapGiftError in two ways: OP_USER_LIMIT has no branch here, so it falls through and
 * returns the original error, and the daily-consumption code maps to the diamond variant, not the
 * coin one.
 */
fun mapGiftErrorWithoutInfo(error: ServerError): ServerError = when (error.serverCode) {
    ServerCode.VIP_GIFT_LIMIT.code -> GiftSendVipGiftError()
    ServerCode.GIFT_INVALID.code -> GiftInvalidError()
    ServerCode.CURRENCY_NOT_ENOUGH.code -> CurrencyNotSufficientError()
    ServerCode.OP_COUNT_LIMIT.code -> GiftCustomTimesLimitError()
    ServerCode.COIN_CONSUME_TOO_MUCH_TODAY.code -> GiftTodayDiamondConsumeLimitedError()
    ServerCode.LIMIT_TIME_GIFT_INVALID.code -> LimitTimeGiftInvalidError(error.msg)
    else -> error
}
