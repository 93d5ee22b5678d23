/*
 * Declares one suspend request addressed by the @Uri key MIC_GET_REQUEST instead of an HTTP route
 * annotation, sending an EldeViaGameInfoReq body and returning the game info wrapped in ApiResult.
 */
package eldevia.api

import http.ApiMethod
import retrofit2.http.Body
import app.ixsatec.model.EldeViaGameInfoReq
import app.ixsatec.model.EldeViaGameInfoRes
import app.network.response.BaseResponse
import com.lanlatix.frame.network.socket.annotation.Uri
import platform.ApiResult

interface MicRequestApi {
    @ApiMethod
    @Uri("MIC_GET_REQUEST")
    suspend fun getMicRequest(@Body data: EldeViaGameInfoReq): ApiResult<BaseResponse<EldeViaGameInfoRes>>
}
