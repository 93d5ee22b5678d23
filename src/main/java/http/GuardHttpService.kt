/*
 * Retrofit interface with one suspend POST that sends a GuardianListReq body to
 * user/getGuardianList and wraps the response in ApiResult.
 */
package http

import app.network.response.BaseResponse
import com.lanlatix.weparty.couple.data.GuardianListReq
import com.lanlatix.weparty.couple.data.GuardianListRes
import platform.ApiResult
import retrofit2.http.Body
import retrofit2.http.POST

/** The guardians of a couple's users. */
interface GuardHttpService {

    @POST("user/getGuardianList")
    suspend fun getGuardianList(@Body req: GuardianListReq): ApiResult<BaseResponse<GuardianListRes>>
}
