/*
 * Declares Retrofit endpoints for the goods store. They list store, ring and gift goods; buy, use
 * and gift goods; and query or buy good IDs. Each call is a suspend function, so it must run
 * inside a coroutine. Each returns the server's BaseResponse wrapped in an ApiResult, and callers
 * must check that result for failure before reading the data. Path parameters such as goodsId and
 * optionType go into the URL, and request objects go in the body.
 */
package app.store.api

import http.ApiMethod
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query
import app.goods.BuyGoodIdReq
import app.goods.GiftGoodReq
import app.goods.UserGoodIdInfoRes
import app.goods.UserGoodsListRes
import app.network.response.BaseResponse
import com.lanlatix.frame.util.AppVersionInfo
import com.lanlatix.weparty.module.store.data.GiftGoodsInfo
import com.lanlatix.weparty.module.profile.data.GoodIdInfo
import com.lanlatix.weparty.module.store.data.StoreGoodsInfo
import platform.AppConfigs
import platform.ApiResult as Result

/**
 * In getGoodsList, platform and clientVersion default to the app config and version code, read at
 * call time. Retrofit leaves a null newCpVersion out of the query.
 */
interface StoreApi {

    /**
     * 获取商品列表
     */
    @GET("goods/getGoodsList")
    @ApiMethod
    suspend fun getGoodsList(
        @Query("goodsType") goodsType: Int,
        @Query("storeType") storeType: Int,
        @Query("platform") platform: String = AppConfigs.platform(),
        @Query("clientVersion") clientVersion: Int = AppVersionInfo.versionCode().toInt(),
        @Query("newCpVersion") newCpVersion: Int? = null,
    ): Result<BaseResponse<List<StoreGoodsInfo>>>

    /**
     * 获取戒指商品列表
     */
    @POST("goods/getRingGoodsList")
    suspend fun getRingGoodsList(): Result<BaseResponse<List<StoreGoodsInfo>>>

    /**
     * 购买商品
     */
    @ApiMethod
    @POST("goods/buy/{goodsId}")
    suspend fun buyGoods(@Path("goodsId") goodsId: Long): Result<BaseResponse<Any>>

    /**
     * 使用商品
     */
    @POST("goods/use/{goodsId}/{optionType}")
    suspend fun useGoods(
        @Path("goodsId") goodsId: Long,
        @Path("optionType") optionType: Int
    ): Result<BaseResponse<Any>>

    /**
     * 获取用户商品列表
     */
    @GET("goods/getUserGoodsList")
    @ApiMethod
    suspend fun getUserGoodsList(
        @Query("otherId") otherId: Long?,
    ): Result<BaseResponse<UserGoodsListRes>>

    /**
     * 赠送运营礼物
     */
    @POST("goods/giftGoods")
    suspend fun giftGoods(@Body req: GiftGoodReq): Result<BaseResponse<Any>>

    /**
     * 获取礼物列表
     */
    @GET("goods/getGiftGoods")
    suspend fun getGiftGoods(@Query("uid") uid: Long): Result<BaseResponse<List<GiftGoodsInfo>>>

    /**
     * 获取某个人的礼物情况
     */
    @GET("goods/getGiftGoodsInWindow")
    suspend fun getGiftGoodsInWindow(
        @Query("uid1") uid1: Long,
        @Query("uid2") uid2: Long,
        @Query("onlyQueryRing") onlyQueryRing: Int
    ): Result<BaseResponse<Map<String, List<GiftGoodsInfo>>>>

    /**
     * Fetches the details of one good ID, passed as the goodId query parameter.
     */
    @GET("goods/getGoodIdInfo")
    suspend fun getGoodIdInfo(@Query("goodId") goodId: Long): Result<BaseResponse<GoodIdInfo>>

    /**
     * Buys a good ID described by the request body. Like buyGoods, it carries the ApiMethod
     * marker.
     */
    @ApiMethod
    @POST("goods/buyGoodId")
    suspend fun buyGoodId(@Body req: BuyGoodIdReq): Result<BaseResponse<Any>>

    /**
     * Fetches the good ID info held by the user whose id is passed as uid.
     */
    @GET("goods/getUserGoodIdInfo")
    suspend fun getUserGoodIdInfo(@Query("uid") uid: Long): Result<BaseResponse<UserGoodIdInfoRes>>
}
