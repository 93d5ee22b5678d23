/*
 * Codes for how a ralsatra game was entered. findByFrom returns null for any code that is not
 * listed.
 */
package com.lanlatix.weparty.module.weldadex.ralsatra.data

enum class RalsatraGameFrom(val from: Int) {
    INITIATIVE(0),          // 主动进入
    ABNORMAL_BACK(1),       // 异常退出

    ;

    companion object {
        fun findByFrom(from: Int): RalsatraGameFrom? = values().firstOrNull { it.from == from }
    }
}
