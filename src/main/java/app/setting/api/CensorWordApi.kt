/*
 * Retrofit suspend endpoints that read and update the user's censor-word list, with each reply
 * wrapped as ApiResult around BaseResponse.
 */
package app.setting.api

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Body
import platform.ApiResult
import app.network.response.BaseResponse
import app.sensitive.word.UpdateSensitiveWordDataReq
import com.lanlatix.weparty.module.setting.data.SensitiveWordData

interface CensorWordApi {

    @GET("config/getUserCensorwords")
    suspend fun getCensorWords(): ApiResult<BaseResponse<List<SensitiveWordData>>>

    /**
     * Sends the request object as the POST body and yields a Boolean payload.
     */
    @POST("config/updateUserCensorwords")
    suspend fun updateCensorWords(@Body request: UpdateSensitiveWordDataReq): ApiResult<BaseResponse<Boolean>>
}
