/*
 * Match status codes 0 to 3, running from start to cancel. No lookup by code is defined.
 */
package com.lanlatix.weparty.module.weldadex.ralsatra.data

enum class RalsatraMatchStatus(val status: Int) {
    START(0), // 开始匹配

    SUCCESS(1), // 匹配成功

    FAILED(2), // 匹配失败

    CANCEL(3), // 取消匹配
    ;

    companion object
}
