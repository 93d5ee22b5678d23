package userreport

import app.network.response.BaseResponse
import com.lanlatix.weparty.module.zalrirel.data.ReportUserReq
import platform.Result2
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
    suspend fun pullReportConfig(): Result2<BaseResponse<ReportConfigRes?>>

    @POST("report/reportUserOrRoom")
    suspend fun reportUser(@Body req: ReportUserReq): Result2<BaseResponse<Any>>

    @GET("report/getHelpList")
    suspend fun getHelpList(@Query("page") page: Long, @Query("size") size: Int): Result2<BaseResponse<HelpListRes?>>
}
