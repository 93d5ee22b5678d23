package userreport

import app.network.response.BaseResponse
import com.lanlatix.weparty.module.zalrirel.data.ReportUserReq
import platform.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The report screens' server calls: the config (reasons, scenes, official help), a report of a
 * user or a room, and the user's requests for official help, a page at a time.
 */
interface RoomFlowStateInfo {

    @GET("report/getReportConfig")
    suspend fun pullReportConfig(): ApiResult<BaseResponse<ReportConfigRes?>>

    @POST("report/reportUserOrRoom")
    suspend fun reportUser(@Body req: ReportUserReq): ApiResult<BaseResponse<Any>>

    @GET("report/getHelpList")
    suspend fun getHelpList(@Query("page") page: Long, @Query("size") size: Int): ApiResult<BaseResponse<HelpListRes?>>
}
