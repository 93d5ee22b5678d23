/*
 * Fetches a user's gift goods list by delegating to StoreModule and returning its result
 * unchanged.
 */
package com.lanlatix.weparty.profile.viewmodel

import com.lanlatix.weparty.module.store.StoreModule
import com.lanlatix.weparty.module.store.data.GiftGoodsInfo
import platform.ApiResult as Result

internal suspend fun fetchUserGiftGoods(uid: Long): Result<List<GiftGoodsInfo>> {
    return StoreModule.fetchGiftGoods(uid)
}
