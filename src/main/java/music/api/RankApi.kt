/*
 * Declares one Retrofit suspend call that posts a RankRequest body and returns a RankBoard inside
 * BaseResponse and ApiResult.
 */
package music.api

import retrofit2.http.Body
import retrofit2.http.POST
import platform.ApiResult
import app.network.response.BaseResponse
import rankboard.RankBoard
import rankboard.RankRequest

interface RankApi {
    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL.
     */
    @POST("rankboard/getRoomContributeRankBoard")
    suspend fun fetchRankBoard(
        @Body request: RankRequest
    ): ApiResult<BaseResponse<RankBoard>>
}
