package com.lanlatix.weparty.wallet.data

/**
 * Why an order history list shows its single empty or error row.
 */
enum class OrderHistoryListErrorEmptyType {
    ListEmpty,
    NetError
}
