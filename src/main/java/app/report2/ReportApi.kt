package app.report2

import SSs55.SssSSSS5_2
import SSs55.sss55SSsS5_2
import app.network.response.BaseResponse
import app.report.ReportLogReq
import platform.Result2

interface ReportApi {
    /**
     * Suspending call whose response payload stays untyped as Any inside BaseResponse and Result2.
     */
    @SssSSSS5_2("config/reportUserLog")
    suspend fun fetchReportConfig(@sss55SSsS5_2 body: ReportLogReq): Result2<BaseResponse<Any>>
}
