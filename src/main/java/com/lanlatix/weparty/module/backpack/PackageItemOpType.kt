/*
 * Maps the integer operation code of a backpack item to Send or Use.
 */
package com.lanlatix.weparty.module.backpack

/**
 * 背包单项操作类型
 */
enum class PackageItemOpType(val type: Int) {
    Send(0), // 赠送
    Use(1)   // 使用
    ;

    companion object {
        fun findByType(type: Int): PackageItemOpType? {
            // Unknown codes such as 2 give null instead of throwing.
            return entries.firstOrNull { it.type == type }
        }
    }
}
