package com.lanlatix.weparty.module.store.data

/**
 * 商店列表类型
 * */
enum class StoreListType(val value: Int) {
    /**
     * value equals the ordinal only because of the declaration order.
     */
    All(0), // 全部
    Ring(1), // 戒指
}
