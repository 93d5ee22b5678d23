package party.square.api

import app.party.activity.ClosePartyActivityReq
import app.party.activity.CreatePartyActivityReq
import app.party.activity.PartyActivityListRes
import app.party.activity.PartyActivityOfficialConfigRes
import app.party.activity.PartyActivitySubscribeInfo
import app.party.activity.SubscribePartyActivityReq
import app.party.activity.UpdatePartyActivityReq
import app.network.response.BaseResponse
import http.ApiMethod
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import platform.ApiResult
import com.lanlatix.weparty.module.party.data.PartyActivityStatusInfo

/**
 * 广场活动接口
 */

interface SquareActivityApi {

    /** 创建广场活动 */
    @ApiMethod
    @POST("square_activity/create")
    suspend fun createActivity(@Body req: CreatePartyActivityReq): ApiResult<BaseResponse<Any?>>

    /** 查看广场活动 */
    @GET("square_activity/view")
    suspend fun viewActivity(@Query("activityId") activityId: Long): ApiResult<BaseResponse<PartyActivitySubscribeInfo>>

    /** 预约广场活动 */
    @POST("square_activity/subscribe")
    suspend fun subscribeActivity(@Body req: SubscribePartyActivityReq): ApiResult<BaseResponse<Boolean>>

    /** 预览活动列表 */
    @GET("square_activity/preview_list")
    suspend fun previewList(@Query("num") num: Int): ApiResult<BaseResponse<List<PartyActivityStatusInfo>>>

    /**
     * 更新广场活动
     *
     */
    @POST("square_activity/update")
    suspend fun updateActivity(@Body req: UpdatePartyActivityReq): ApiResult<BaseResponse<Any?>>

    /** 关闭广场活动 */
    @POST("square_activity/close")
    suspend fun closeActivity(@Body req: ClosePartyActivityReq): ApiResult<BaseResponse<Boolean>>

    /**
     * 查询活动配置信息
     *
     */
    @GET("square_activity/get_config_info")
    suspend fun getConfigInfo(): ApiResult<BaseResponse<PartyActivityOfficialConfigRes>>

    /**
     * 查询房主房间的活动
     */
    @GET("square_activity/view_room_activity")
    suspend fun viewRoomActivity(@Query("roomOwner") roomOwner: Long): ApiResult<BaseResponse<PartyActivityStatusInfo>>

    /**
     * 活动列表
     *
     */
    @GET("square_activity/list")
    suspend fun listActivities(): ApiResult<
            BaseResponse<PartyActivityListRes>
            >

}
