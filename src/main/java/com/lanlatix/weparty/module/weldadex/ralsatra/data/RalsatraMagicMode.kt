/*
 * Magic mode codes. findByMode gives CLOSE for 0 and null for any other code.
 */
package com.lanlatix.weparty.module.weldadex.ralsatra.data

enum class RalsatraMagicMode(val mode: Int) {
    CLOSE(0),               // 关闭魔法模式

    ;

    companion object {
        fun findByMode(mode: Int): RalsatraMagicMode? = values().firstOrNull { it.mode == mode }
    }
}
