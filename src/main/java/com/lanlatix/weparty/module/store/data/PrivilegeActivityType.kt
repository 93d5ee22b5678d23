/*
 * Privilege kinds with fixed integer codes 0 to 3.
 */
package com.lanlatix.weparty.module.store.data

enum class PrivilegeActivityType(val type: Int) { //等级特权类型:0、普通1、VIP特权,2-SVIP特权,3等级特权
    COMMON(0),
    VIP(1),
    SVIP(2),
    LEVEL(3),
}
