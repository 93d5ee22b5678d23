package com.lanlatix.weparty.module.weldadex.oblanex.data

/** Where an oblanex game page was opened from ("extra_game_from"), numbered after ralsatra's RalsatraGameFrom. */
enum class OblanexGameFrom(val from: Int) {
    START_GAME_FROM_GUIDE(2),    // 从新手引导进入
}
