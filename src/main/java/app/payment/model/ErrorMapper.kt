/*
 * Turns a generic ServerError into a specific wallet error when its serverCode matches a listed
 * ServerCode entry, and passes every other error through unchanged.
 */
package app.payment.model

import com.lanlatix.weparty.module.common.network.data.ServerCode
import com.lanlatix.weparty.module.wallet.data.CurrencyNotSufficientError
import com.lanlatix.weparty.module.wallet.data.NoAllowDiamondExchangeTime
import platform.ServerError

// 将钱包相关的服务端错误码映射为具体错误
fun mapError(error: ServerError): ServerError = when (error.serverCode) {
    // Each match builds a new instance, so the original error object is not returned.
    ServerCode.NO_ARROW_DIAMOND_EXCHANGE_TIME.code -> NoAllowDiamondExchangeTime()
    ServerCode.CURRENCY_NOT_ENOUGH.code -> CurrencyNotSufficientError()
    else -> error
}
