/*
 * Retrofit suspend call that fetches a user's EmailState; although it is a POST, the uid is sent
 * as a URL query parameter rather than in a body.
 */
package app.setting.api

import retrofit2.http.POST
import retrofit2.http.Query
import platform.ApiResult
import app.network.response.BaseResponse
import com.lanlatix.weparty.setting.data.EmailState

interface MailStatusApi {

    /**
     * 用户邮箱状态
     */
    @POST("account/getUserMailStatus")
    suspend fun getUserMailStatus(@Query("uid") uid: Long): ApiResult<BaseResponse<EmailState>>
}
