/*
 * Turns a numeric server code from a store request into a typed error that callers can tell apart.
 * The code is compared against ServerCode entries one branch at a time. A code that matches none
 * of them becomes a plain ServerError carrying msg and the original code, so no code is lost.
 */
package app.goods

import com.lanlatix.weparty.module.common.network.data.ServerCode
import com.lanlatix.weparty.module.store.data.AlreadyInUseError
import com.lanlatix.weparty.module.store.data.GoodAlreadySold
import com.lanlatix.weparty.module.store.data.GoodCantExchangeError
import com.lanlatix.weparty.module.store.data.GoodExpiredError
import com.lanlatix.weparty.module.store.data.GoodInvalid
import com.lanlatix.weparty.module.store.data.GoodsBoughtError
import com.lanlatix.weparty.module.wallet.data.CurrencyNotSufficientError
import platform.ServerError

/**
 * Maps a store server code to its specific error, falling back to a generic [ServerError].
 */
fun toStoreError(goodName: String, code: Int, msg: String = ""): ServerError {
    // Each branch returns as soon as it matches, so the order of checks only matters if two
    // ServerCode entries share a value.
    if (code == ServerCode.CURRENCY_NOT_ENOUGH.code) {
        return CurrencyNotSufficientError()
    }
    if (code == ServerCode.ALREADY_IN_USE.code) {
        return AlreadyInUseError(goodName)
    }
    if (code == ServerCode.GOODS_EXPIRED.code) {
        return GoodExpiredError(goodName)
    }
    // This is the only branch that forwards msg. The other typed errors take goodName or no
    // argument at all.
    if (code == ServerCode.MARRIAGE_EXPIRED.code) {
        return GoodsBoughtError(msg)
    }
    if (code == ServerCode.GOOD_ALREADY_SOLD.code) {
        return GoodAlreadySold()
    }
    if (code == ServerCode.GOOD_INVALID.code) {
        return GoodInvalid()
    }
    if (code == ServerCode.CANT_EXCHANGE_GOOD_ID.code) {
        return GoodCantExchangeError()
    }
    return ServerError(msg, code)
}
