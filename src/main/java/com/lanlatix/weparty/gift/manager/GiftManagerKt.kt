/*
 * Lazily creates a single GiftManager, exposed only as a GiftRepository.
 */
package com.lanlatix.weparty.gift.manager

// 懒加载对象
val giftManager: GiftRepository by lazy {
    GiftManager()
}
