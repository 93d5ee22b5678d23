package com.lanlatix.weparty.module.wallet.data

/** The kind of a recharge product, as the server's productType names it. */
enum class ProductType(val type: String) {
    Coin("coin"),
}
