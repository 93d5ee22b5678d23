/*
 * Supported player counts. findByCount gives PLAYER_2 for 2 and null for any other count.
 */
package com.lanlatix.weparty.module.weldadex.ralsatra.data

enum class RalsatraPlayerCount(val count: Int) {
    PLAYER_2(2),            // 2名玩家

    ;

    companion object {
        fun findByCount(count: Int): RalsatraPlayerCount? = values().firstOrNull { it.count == count }
    }
}
