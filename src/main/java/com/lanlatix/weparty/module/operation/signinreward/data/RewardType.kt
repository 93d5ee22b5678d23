package com.lanlatix.weparty.module.operation.signinreward.data

/** What a sign-in reward gives; [type] is the server's value. Goods last for a time. */
enum class RewardType(val type: Int) {
    COINS(1),
    GOODS(2)
}
