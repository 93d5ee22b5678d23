package userreport

import app.network.response.BaseResponse
import com.lanlatix.weparty.module.zalrirel.data.ReportUserReq
import platform.Result2
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The report screen's server calls: its config (reasons, scenes, official help) and a report of a user or a room. */
interface RoomFlowStateInfo {

    @GET("report/getReportConfig")
    suspend fun pullReportConfig(): Result2<BaseResponse<ReportConfigRes?>>

    @POST("report/reportUserOrRoom")
    suspend fun reportUser(@Body req: ReportUserReq): Result2<BaseResponse<Any>>
}
