package com.lanlatix.weparty.backpack.manager

import app.backpack.GetUserBackpackGoodsListResponse
import app.network.response.BaseResponse
import com.lanlatix.weparty.module.backpack.GiftGoodIdOpType
import com.lanlatix.weparty.module.backpack.UserPackageInfo
import platform.Result2

/**
 * Every call but checkGiftBackpack returns Result2, so callers must check for Success before
 * reading data.
 */
interface BackpackService {

    suspend fun operateGiftGoodId(id: Int, type: GiftGoodIdOpType): Result2<BaseResponse<Any>>

    suspend fun getUserBackpackGoods(): Result2<BaseResponse<GetUserBackpackGoodsListResponse>>

    suspend fun getUserPackageList(type: Long?): Result2<BaseResponse<List<UserPackageInfo>>>

    suspend fun fetchBackpackGoods(): Result2<BaseResponse<GetUserBackpackGoodsListResponse>>

    fun checkGiftBackpack()

    suspend fun useMyPackage(uid: Long, it: UserPackageInfo, toUid: Long?, selectUid: String? = null): Result2<BaseResponse<Any>>

    /**
     * Named arguments through this interface use goodsCount and toUid, not the implementation's
     * names.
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
    ): Result2<BaseResponse<Any>>
}
