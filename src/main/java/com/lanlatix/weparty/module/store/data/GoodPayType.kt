package com.lanlatix.weparty.module.store.data

//商品支付类型
enum class GoodPayType(val type: Int) {
    /**
     * Match incoming codes against type, not against name or ordinal.
     */
    FREE(0), //免费
    ACTIVITY(1), //活动
    PAY(2) //支付
}
