// Stand-in for the app's statistics service, an analytics server that can't be had. The HTTP
// client that the statistics reporter posts its event batches with ends here: each batch is
// written to the app log and answered 200, and nothing leaves the device.
package statsink

import com.lanlatix.frame.log.AppLogger
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer

object StatSinkStandIn : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = Buffer().also { request.body?.writeTo(it) }.readUtf8()
        AppLogger.logInfoText("tag_stat_sink", "${request.url}: $body")
        return Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(200)
            .message("OK")
            .body("{}".toResponseBody())
            .build()
    }
}
