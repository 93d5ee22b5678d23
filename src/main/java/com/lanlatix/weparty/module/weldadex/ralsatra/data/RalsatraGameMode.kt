/*
 * Game mode codes. findByMode gives CLASSIC for 0 and null for any other code.
 */
package com.lanlatix.weparty.module.weldadex.ralsatra.data

enum class RalsatraGameMode(val mode: Int) {
    CLASSIC(0),             // 经典模式

    ;

    companion object {
        fun findByMode(mode: Int): RalsatraGameMode? = values().firstOrNull { it.mode == mode }
    }
}
