/*
 * Retrofit interface for chat matching. Three suspend POST calls send the same GarvaNixRequest
 * body and differ in path and response data type, and one GET reads the match config; each result
 * is wrapped in ApiResult.
 */
package http

import app.chat.match.GarvaNixConfig
import app.chat.match.GarvaNixRequest
import app.chat.match.GarvaNixResult
import app.network.response.BaseResponse
import platform.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** Chat matching: start a match, its result and record, and the user's match config. */
interface ChatMatchHttpService {

    @POST("match/startMatching")
    suspend fun startMatching(@Body req: GarvaNixRequest): ApiResult<BaseResponse<Any?>>

    @POST("match/getMatchRecord")
    suspend fun fetchMatchRecord(@Body req: GarvaNixRequest): ApiResult<BaseResponse<Any?>>

    /**
     * The data is nullable, so callers must handle a response that carries no match result.
     */
    @POST("match/getMatchInfo")
    suspend fun fetchMatchInfo(@Body req: GarvaNixRequest): ApiResult<BaseResponse<GarvaNixResult?>>

    @GET("match/getMatchConfig")
    suspend fun getMatchConfig(): ApiResult<BaseResponse<GarvaNixConfig>>
}
