package backpackapi

import app.backpack.BatchUseUserPackageRequest
import app.backpack.GetUserBackpackGoodsListResponse
import app.backpack.GiftGoodIdRequest
import app.backpack.UseUserPackageRequest
import app.network.response.BaseResponse
import com.lanlatix.weparty.module.backpack.GiftGoodId
import com.lanlatix.weparty.module.backpack.UserPackageInfo
import platform.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The backpack's HTTP calls: the user's package items and goods, using them, and given good ids. */
interface BackpackHttpApi {
    /** Receives or rejects a given good id. */
    @POST("package/operateGiftGoodId")
    suspend fun operateGiftGoodId(@Body req: GiftGoodIdRequest): ApiResult<BaseResponse<Any>>

    /** The goods the user owns, by kind. */
    @GET("package/getUserBackpackGoods")
    suspend fun getUserBackpackGoods(): ApiResult<BaseResponse<GetUserBackpackGoodsListResponse>>

    /** The user's package items, of one item type or all. */
    @GET("package/getUserPackageList")
    suspend fun getUserPackageList(@Query("type") type: Long?): ApiResult<BaseResponse<List<UserPackageInfo>>>

    /** The goods the user uses now, by kind. */
    @GET("package/getUsingBackpackGoods")
    suspend fun fetchBackpackGoods(): ApiResult<BaseResponse<GetUserBackpackGoodsListResponse>>

    /** A good id that another user gave and that waits for an answer, if any. */
    @GET("package/getGiftGoodId")
    suspend fun fetchUserBackpackGoods(): ApiResult<BaseResponse<GiftGoodId>>

    /** Uses one package item, on the user or on another. */
    @POST("package/useUserPackage")
    suspend fun useMyPackage(@Body req: UseUserPackageRequest): ApiResult<BaseResponse<Any>>

    /** Gives a number of one package item to users. */
    @POST("package/batchUseUserPackage")
    suspend fun batchUseMyPackage(@Body req: BatchUseUserPackageRequest): ApiResult<BaseResponse<Any>>
}
