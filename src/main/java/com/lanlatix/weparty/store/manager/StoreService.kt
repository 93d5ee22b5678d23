/*
 * Declares the store operations the app calls through storeService: catalogue, owned-goods, gift
 * and good-ID requests, plus local skin and prank-emotion asset preparation. Only getLudoSkinPath,
 * preparePrankEmtion and downloadGameGoodResource are plain calls. In StoreManager the two unzip
 * calls return before their work is done.
 */
package com.lanlatix.weparty.store.manager

import app.goods.BuyGoodIdReq
import app.goods.GiftGoodReq
import app.goods.UserGoodIdInfoRes
import app.goods.UserGoodsListRes
import app.network.response.BaseResponse
import com.lanlatix.weparty.module.store.data.GiftGoodsInfo
import com.lanlatix.weparty.module.profile.data.GoodIdInfo
import com.lanlatix.weparty.module.store.data.LudoSkinGoodType
import com.lanlatix.weparty.module.store.data.StoreGoodType
import com.lanlatix.weparty.module.store.data.StoreGoodsInfo
import com.lanlatix.weparty.module.store.data.StoreType
import com.lanlatix.weparty.module.store.data.UserGoodOpType
import platform.ApiResult

/**
 * Store operations. Suspend calls wrap the server response in ApiResult, so callers must check for
 * failure.
 */
interface StoreService {
    suspend fun queryGoodsByFilter(request: BuyGoodIdReq): ApiResult<BaseResponse<Any>>
    suspend fun fetchGoodDetail(goodId: Long): ApiResult<BaseResponse<UserGoodIdInfoRes>>

    /**
     * Returns null for goodTypes without a local folder. In StoreManager only dice, theme and
     * chess give a path.
     */
    fun getLudoSkinPath(url: String, assetName: String, goodType: LudoSkinGoodType, chessColorSuffix: String): String?

    suspend fun fetchUserGoods(userId: Long): ApiResult<BaseResponse<Any>>
    /**
     * page may be null and is passed into the request as is.
     */
    suspend fun fetchStoreGoods(goodType: StoreGoodType, storeType: StoreType, page: Int?): ApiResult<BaseResponse<List<StoreGoodsInfo>>>
    suspend fun fetchAllStoreGoods(): ApiResult<BaseResponse<List<StoreGoodsInfo>>>
    suspend fun fetchGoodsSummary(id: Long?): ApiResult<BaseResponse<UserGoodsListRes>>
    suspend fun fetchGoodIdInfo(goodId: Long): ApiResult<BaseResponse<GoodIdInfo>>
    suspend fun fetchGoodsByRequest(request: GiftGoodReq): ApiResult<BaseResponse<Any>>

    fun preparePrankEmtion()
    suspend fun updateUserGood(goodId: Long, opType: UserGoodOpType): ApiResult<BaseResponse<Any>>

    fun downloadGameGoodResource()

    suspend fun fetchGiftGoods(userId: Long): ApiResult<BaseResponse<List<GiftGoodsInfo>>>
    /**
     * The default count of 0 applies to calls made through this interface, and StoreManager
     * forwards count unchanged.
     */
    suspend fun getGiftGoodsInWindow(fromId: Long, toId: Long, count: Int = 0): ApiResult<BaseResponse<Map<String, List<GiftGoodsInfo>>>>
}
