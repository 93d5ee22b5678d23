/*
 * Declares Retrofit suspend endpoints that fetch a user's outfit summary and the goods items of
 * one goods type, both keyed by uid and returned as ApiResult wrapping BaseResponse.
 */
package decoration.outfit

import retrofit2.http.GET
import retrofit2.http.Query as Query2
import app.network.response.BaseResponse
import com.lanlatix.weparty.module.decoration.data.DecorationSummaryInfo
import com.lanlatix.weparty.module.decoration.data.DecorationSystemKindItemData
import platform.ApiResult

interface DecorationOutfitApi {
    @GET("goods/outfit/getSummary")
    suspend fun getSummary(@Query2("uid") uid: Long): ApiResult<BaseResponse<DecorationSummaryInfo>>

    @GET("goods/outfit/getGoodsItems")
    suspend fun getGoodsItems(
        @Query2("uid") uid: Long,
        @Query2("goodsType") goodsType: Int
    ): ApiResult<BaseResponse<List<DecorationSystemKindItemData>>>
}
