/*
 * Game type codes. findByType gives MATCH for 1 and null for any other code.
 */
package com.lanlatix.weparty.module.weldadex.ralsatra.data

enum class RalsatraGameType(val type: Int) {
    MATCH(1),               // 匹配游戏

    ;

    companion object {
        fun findByType(type: Int): RalsatraGameType? = values().firstOrNull { it.type == type }
    }
}
