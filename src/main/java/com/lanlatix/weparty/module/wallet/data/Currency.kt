/*
 * Maps the byte codes 0, 1, 10 and 20 to wallet currencies and back; fromValue returns null for
 * any other byte.
 */
package com.lanlatix.weparty.module.wallet.data

enum class Currency(val value: Byte) {
    Coin(0), Diamond(1), GameCoins(10),
    LuckyCoins(20);

    companion object {
        fun fromValue(value: Byte): Currency? {
            return when (value) {
                Coin.value -> Coin
                Diamond.value -> Diamond
                GameCoins.value -> GameCoins
                LuckyCoins.value -> LuckyCoins
                else -> null
            }
        }
    }
}
