package com.lanlatix.weparty.module.wallet.data

/**
 * The type of a game-coin record: game coins taken away or added.
 */
enum class GameCoinsRecordType(val value: Int) {
    Reduce(0), ADD(1)
}
