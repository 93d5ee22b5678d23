package http

import app.im.session.ActivityRewardInfo
import app.im.session.CustomerInfo
import app.im.session.DeleteSessionReq
import app.im.session.GetCommonMessageRes
import app.im.session.PullSessionListReq
import app.im.session.PullSessionListRes
import app.network.response.BaseResponse
import com.lanlatix.weparty.message.sessiondetail.MessageSendReq
import com.lanlatix.weparty.message.sessiondetail.MessageSendRes
import com.lanlatix.weparty.message.sessiondetail.PullMsgHistoryReq
import com.lanlatix.weparty.message.sessiondetail.PullMsgHistoryRes
import com.lanlatix.weparty.message.sessiondetail.PullSessionNewMessageListReq
import com.lanlatix.weparty.message.sessiondetail.PullSessionNewMessageListRes
import platform.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Private messages between two users: sending one, pulling a session's older or newer
 * messages from a read offset, pulling and deleting the user's sessions, and the customer service account.
 */
interface MessageHttpService {

    @ApiMethod
    @POST("message/sendMessage")
    suspend fun sendMessage(@Body req: MessageSendReq): ApiResult<BaseResponse<MessageSendRes>>

    @ApiMethod
    @POST("message/pullMsgHistory")
    suspend fun pullMsgHistory(@Body req: PullMsgHistoryReq): ApiResult<BaseResponse<PullMsgHistoryRes>>

    @ApiMethod
    @POST("message/pullSessionNewMessageList")
    suspend fun pullSessionNewMessageList(@Body req: PullSessionNewMessageListReq): ApiResult<BaseResponse<PullSessionNewMessageListRes>>

    @ApiMethod
    @POST("message/pullSessionList")
    suspend fun pullSessionList(@Body req: PullSessionListReq): ApiResult<BaseResponse<PullSessionListRes>>

    @ApiMethod
    @POST("message/deleteSession")
    suspend fun deleteSession(@Body req: DeleteSessionReq): ApiResult<BaseResponse<Any>>

    @ApiMethod
    @GET("message/getCustomerInfo")
    suspend fun getCustomerInfo(): ApiResult<BaseResponse<CustomerInfo?>>

    /** The user's common messages of the given CommonMessageType codes (status 0, as the medal page asks). */
    @ApiMethod
    @GET("im/commonMessage/getListByTypes")
    suspend fun getCommonMessagesByTypes(
        @Query("messageTypes") messageTypes: List<Int>,
        @Query("status") status: Int
    ): ApiResult<BaseResponse<GetCommonMessageRes>>

    /** The activity rewards the officials gave the user, oldest first. */
    @ApiMethod
    @GET("activity/getActivityRewardList")
    suspend fun getActivityRewardList(): ApiResult<BaseResponse<List<ActivityRewardInfo>>>
}
