package com.lanlatix.weparty.module.store.data

/**
 * Putting an owned good on or taking it off; [type] is the server's code.
 */
enum class UserGoodOpType(val type: Int) {
    USE(1),
    NO_USE(0)
}
