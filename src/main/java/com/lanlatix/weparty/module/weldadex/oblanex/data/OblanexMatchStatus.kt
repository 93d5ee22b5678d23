package com.lanlatix.weparty.module.weldadex.oblanex.data

/** Where an oblanex game's matching stands, as ralsatra's RalsatraMatchStatus. */
enum class OblanexMatchStatus(val status: Int) {
    START(0),
    SUCCESS(1),
    FAILED(2),
    CANCEL(3),
}
