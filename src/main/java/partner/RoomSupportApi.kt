package partner

import app.network.response.BaseResponse
import platform.ApiResult
import retrofit2.http.Body
import retrofit2.http.POST

/** The room support activity's server calls: a user added as the room's support partner. */
interface RoomSupportApi {
    @POST("room/support/addPartner")
    suspend fun addPartner(@Body req: AddPartnerReq): ApiResult<BaseResponse<Any>>
}
