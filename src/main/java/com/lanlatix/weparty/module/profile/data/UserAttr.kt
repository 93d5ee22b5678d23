package com.lanlatix.weparty.module.profile.data

/**
 * A group of user-info fields that a request asks the server for; [value] is the server's code.
 */
enum class UserAttr(val value: Int) {
    Basic(1),
    Country(2),
    Vip(3),
    GoodId(4),
    New(5),
    HighPotential(6),
    CurrencySeller(7)
}
