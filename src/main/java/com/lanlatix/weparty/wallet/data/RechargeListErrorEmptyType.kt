package com.lanlatix.weparty.wallet.data

/**
 * Reasons the recharge list can end in an error or empty state.
 */
enum class RechargeListErrorEmptyType {
    RechargeListEmpty,
    NetError,
    GoogleNoInstall
}
