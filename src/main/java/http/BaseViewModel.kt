package http

import api.NewUserInMicReq
import app.network.response.BaseResponse
import platform.ApiResult
import retrofit2.http.Body
import retrofit2.http.POST

/** The room task reports: a new user has stayed on a mic seat for a while. */
interface BaseViewModel {

    @POST("roomtask/reportNewUserInMic")
    suspend fun report(@Body req: NewUserInMicReq): ApiResult<BaseResponse<Any>>
}
