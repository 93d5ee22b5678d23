package app.report2

import retrofit2.http.POST
import retrofit2.http.Body
import app.network.response.BaseResponse
import app.report.ReportLogReq
import platform.ApiResult

interface ReportApi {
    /**
     * Suspending call whose response payload stays untyped as Any inside BaseResponse and ApiResult.
     */
    @POST("config/reportUserLog")
    suspend fun fetchReportConfig(@Body body: ReportLogReq): ApiResult<BaseResponse<Any>>
}
