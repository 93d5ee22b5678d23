/*
 * Maps the integer type code of a backpack item to its enum entry.
 */
package com.lanlatix.weparty.module.backpack

/**
 * 背包单项中的类型
 */
enum class PackageItemType(val type: Int) {
    EXP(1),         // 经验
    GOOD(2),
    CUSTOM_ID(3),   // 自定义ID
    VIP1(4),
    VIP2(5),
    VIP3(6),
    VIP4(7),
    VIP5(8),
    VIP6(9),
    GIFT(10),       // 礼物
    SKIN(11),       // 皮肤
    LETTER_ID(12);  // 字母ID

    companion object {
        fun findByType(type: Int?): PackageItemType? {
            // A null type fails the check for every entry and so gives null, as does an unmatched
            // code such as 0 or 13.
            return entries.firstOrNull { type != null && it.type == type }
        }
    }
}
