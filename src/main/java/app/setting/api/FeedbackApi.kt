/*
 * Retrofit suspend endpoint that posts a FeedbackReq as the request body and gets a Boolean inside
 * BaseResponse.
 */
package app.setting.api

import retrofit2.http.POST
import platform.ApiResult
import app.network.response.BaseResponse
import setting.model.FeedbackReq
import retrofit2.http.Body

interface FeedbackApi {

    @POST("user/feedback")
    suspend fun submitFeedback(@Body request: FeedbackReq): ApiResult<BaseResponse<Boolean>>
}
