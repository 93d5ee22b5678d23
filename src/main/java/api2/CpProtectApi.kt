/*
 * Declares two Retrofit suspend endpoints for the protect feature. Both post a JSON request body.
 * One returns a CoupleGiftInfo payload and the other returns a rank board, each inside
 * BaseResponse and ApiResult.
 */
package api2

import retrofit2.http.POST
import platform.ApiResult
import app.network.response.BaseResponse
import com.lanlatix.weparty.couple.data.CpProtectRankBoardRes
import com.lanlatix.weparty.couple.data.CpProtectRankRequest
import com.lanlatix.weparty.couple.data.CpProtectRequest
import com.lanlatix.weparty.couple.data.CoupleGiftInfo
import retrofit2.http.Body

/**
 * CP守护相关接口
 */
interface CpProtectApi {

    @POST("user/cpProtect")
    suspend fun cpProtect(@Body request: CpProtectRequest): ApiResult<BaseResponse<CoupleGiftInfo>>

    /**
     * Rank board requests go out as a POST body, not as query parameters.
     */
    @POST("user/cpProtectRankBoard")
    suspend fun getCpProtectRankBoard(@Body request: CpProtectRankRequest): ApiResult<BaseResponse<CpProtectRankBoardRes>>
}
