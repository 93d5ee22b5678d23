package partner

import app.network.response.BaseResponse
import platform.Result2
import retrofit2.http.Body
import retrofit2.http.POST

/** The room support activity's server calls: a user added as the room's support partner. */
interface RoomSupportApi {
    @POST("room/support/addPartner")
    suspend fun addPartner(@Body req: AddPartnerReq): Result2<BaseResponse<Any>>
}
