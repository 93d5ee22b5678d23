/*
 * Declares one Retrofit suspend endpoint that posts a rank list request and returns RankListRes
 * inside BaseResponse and ApiResult.
 */
package api2

import retrofit2.http.POST
import platform.ApiResult
import app.network.response.BaseResponse
import app.rank.model.RankListRequest as RankListReq
import app.rank.model.RankListRes
import retrofit2.http.Body

interface RankBoardApi {
    @POST("rankboard/get")
    suspend fun getRankBoard(@Body rankBoardReq: RankListReq): ApiResult<BaseResponse<RankListRes>>
}
