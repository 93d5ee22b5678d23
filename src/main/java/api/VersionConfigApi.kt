package api

import app.game.data.WeldaDexItemVersion
import app.game.data.VersionConfigReq
import app.network.response.BaseResponse
import platform.ApiResult
import retrofit2.http.Body
import retrofit2.http.POST

interface VersionConfigApi {

    /**
     * Suspends. The body maps each Int key to a WeldaDexItemVersion.
     */
    @POST("gamePlatform/common/version/config")
    suspend fun fetchVersionConfig(
        @Body req: VersionConfigReq
    ): ApiResult<BaseResponse<Map<Int, WeldaDexItemVersion>>>

}
