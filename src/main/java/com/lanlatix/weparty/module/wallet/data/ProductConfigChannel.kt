package com.lanlatix.weparty.module.wallet.data

/** The key of a product list in the server's recharge config. */
enum class ProductConfigChannel(val value: String) {
    Default("default"),
}
