/*
 * Maps intimacy codes to entries; fromType returns null for null or unknown codes.
 */
package com.lanlatix.weparty.module.store.data

enum class GoodIntimacyType(val type: Int) { //送出亲密度的类型
    Normal(0), //普通物品
    Couple(1), //cp亲密度
    Friend(2) //好友亲密度
    ;

    companion object {
        fun fromType(value: Int?) = entries.find {
            value != null && it.type == value
        }
    }

}
