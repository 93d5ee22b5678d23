package com.lanlatix.weparty.module.store.data

//物品使用成功之后的物品使用状态
enum class GoodUseStatus(val status: Int) {
    UN_UNS(0), //未使用
    IN_USE(1), //使用中
    /**
     * UNABLE is -1, so status differs from ordinal. Compare by status.
     */
    UNABLE(-1), //禁止的
}
