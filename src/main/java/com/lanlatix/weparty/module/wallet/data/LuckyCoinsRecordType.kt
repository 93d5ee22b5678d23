/*
 * Tags a lucky-coin record as Reduce (0) or ADD (1).
 */
package com.lanlatix.weparty.module.wallet.data

/**
 * 幸运币记录类型
 */
enum class LuckyCoinsRecordType(val value: Int) {
    Reduce(0),ADD(1);

    companion object
}
