/*
 * Declares Retrofit suspend endpoints for couple features: posting a request body to get a list of
 * invite entries, posting a profile update, and getting a gift list for one user. Each wraps the
 * server's BaseResponse in ApiResult.
 */
package api2

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import platform.ApiResult
import app.network.response.BaseResponse
import com.lanlatix.weparty.couple.data.CpBlessGiftListRes
import com.lanlatix.weparty.couple.data.InviteCpListReq
import com.lanlatix.weparty.couple.data.InviteCpListRes
import com.lanlatix.weparty.couple.data.LoveHouseProfile

/**
 * CP相关接口
 */
interface CpApi {

    @POST("user/inviteCpList")
    suspend fun getInviteCpList(@Body body: InviteCpListReq): ApiResult<BaseResponse<List<InviteCpListRes>>>

    @POST("user/updateLoveHouseProfile")
    suspend fun updateLoveHouseProfile(@Body request: LoveHouseProfile): ApiResult<BaseResponse<Any>>

    /**
     * The toUid argument is sent under the query key "uid", so renaming the parameter does not
     * change the request.
     */
    @GET("user/getCpBlessGiftList")
    suspend fun getCpBlessGiftList(@Query("uid") toUid: Long): ApiResult<BaseResponse<List<CpBlessGiftListRes>>>
}
