package com.lanlatix.weparty.module.wallet.data

/**
 * The type of a diamond record: diamonds taken away or added.
 */
enum class DiamondRecordType(val value: Int) {
    Reduce(0), ADD(1)
}
