/*
 * Declares the backpack operations reached through backpackManager: suspend calls that list,
 * operate on and use package items, plus a gift check that starts its own work.
 */
package com.lanlatix.weparty.backpack.manager

import app.backpack.GetUserBackpackGoodsListResponse
import app.network.response.BaseResponse
import com.lanlatix.weparty.module.backpack.GiftGoodIdOpType
import com.lanlatix.weparty.module.backpack.UserPackageInfo
import platform.ApiResult

/**
 * Every call but checkGiftBackpack returns ApiResult, so callers must check for Success before
 * reading data.
 */
interface BackpackService {

    suspend fun operateGiftGoodId(id: Int, type: GiftGoodIdOpType): ApiResult<BaseResponse<Any>>

    suspend fun getUserBackpackGoods(): ApiResult<BaseResponse<GetUserBackpackGoodsListResponse>>

    suspend fun getUserPackageList(type: Long?): ApiResult<BaseResponse<List<UserPackageInfo>>>

    suspend fun fetchBackpackGoods(): ApiResult<BaseResponse<GetUserBackpackGoodsListResponse>>

    /**
     * Returns nothing, so its only visible outcome is the receive dialog when the fetch succeeds.
     */
    fun checkGiftBackpack()

    suspend fun useMyPackage(uid: Long, it: UserPackageInfo, toUid: Long?, selectUid: String? = null): ApiResult<BaseResponse<Any>>

    /**
     * These defaults apply to calls made through this interface. The implementation names
     * goodsCount and toUid as count and users, so named arguments depend on which type the call is
     * made through.
     */
    suspend fun batchUseMyPackage(
        uid: Long,
        it: UserPackageInfo,
        goodsCount: Int,
        toUid: List<Long>,
        topicId: Long? = null,
        luckGiftListConfId: Long? = null,
        giftNobleStatus: Int? = null,
        giftOps: Int? = 0
    ): ApiResult<BaseResponse<Any>>
}
