/*
 * Four named cases that separate error outcomes from empty outcomes for an exchange list.
 */
package com.lanlatix.weparty.wallet.data

enum class ExchangeListErrorEmptyType {
    DisableExchange,
    NetError,
    ExchangeListEmpty,
    GameCoinsExchangeListEmpty
}
