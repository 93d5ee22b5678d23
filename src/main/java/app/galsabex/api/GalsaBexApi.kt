package app.galsabex.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import pkdata.AcceptPkRequest
import pkdata.CancelPkRequest
import pkdata.InvitePkRequest
import pkdata.PkRecordsData
import pkdata.RejectPkRequest
import pkdata.SetUpPkRequest
import pkdata.StartPkRequest
import platform.ApiResult
import app.network.response.BaseResponse
import com.lanlatix.weparty.module.norvovo.data.PKInfoData

/**
 * Endpoints for super PK. Every call suspends and returns a ApiResult wrapping BaseResponse, so
 * callers check both layers. The two list calls page differently: getMyPkRecords takes currentPage
 * and pageSize, while getPkInfoList takes offset and limit plus a date string. getPkInfo needs
 * only type; ownerId and gameId are optional.
 */
interface GalsaBexApi {

    /**发布pk*/
    @POST("galsabex/setUpPk")
    suspend fun setUpPk(@Body request: SetUpPkRequest): ApiResult<BaseResponse<Any>>

    /**接受 pk*/
    @POST("galsabex/acceptPk")
    suspend fun acceptPk(@Body request: AcceptPkRequest): ApiResult<BaseResponse<Any>>

    /**拒绝 pk*/
    @POST("galsabex/rejectPk")
    suspend fun rejectPk(@Body request: RejectPkRequest): ApiResult<BaseResponse<Any>>


    /**取消 pk*/
    @POST("galsabex/cancelPk")
    suspend fun cancelPk(@Body request: CancelPkRequest): ApiResult<BaseResponse<Any>>


    /**开始 pk*/
    @POST("galsabex/startPk")
    suspend fun startPk(@Body request: StartPkRequest): ApiResult<BaseResponse<Any>>


    /**pk 详情*/
    @GET("galsabex/getPkInfo")
    suspend fun getPkInfo(
        @Query("type") type: Int,
        @Query("ownerId") ownerId: String? = null,
        @Query("gameId") gameId: String? = null,
    ): ApiResult<BaseResponse<PKInfoData>>


    /**邀请 pk*/
    @POST("galsabex/inviteOther")
    suspend fun inviteOther(@Body request: InvitePkRequest): ApiResult<BaseResponse<Any>>

    /**我的 pk 记录*/
    @GET("galsabex/getMyPkRecords")
    suspend fun getMyPkRecords(
        @Query("type") type: Int,
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int,
    ): ApiResult<BaseResponse<PkRecordsData>>


    /**pk 列表*/
    @GET("galsabex/getPkInfoList")
    suspend fun getPkInfoList(
        @Query("type") type: Int,
        @Query("status") status: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("date") date: String,
    ): ApiResult<BaseResponse<MutableList<PKInfoData>>>
}
