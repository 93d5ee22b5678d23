package interceptor

import app.network.response.BaseResponse
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException

/**
 * Gives every protocol call a JSON result: a response that is not successful becomes a
 * BaseResponse with its HTTP code, and a call that fails on the way becomes one with code 1008,
 * so the API's ApiResult is a Failure with the app's error instead of a thrown exception.
 */
class ProtocolResultInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = try {
            chain.proceed(chain.request())
        } catch (e: IOException) {
            return errorResponse(chain, 1008, e.message ?: "")
        }
        if (response.isSuccessful) return response
        response.close()
        return errorResponse(chain, response.code, response.message)
    }

    private fun errorResponse(chain: Interceptor.Chain, code: Int, message: String): Response {
        val body = BaseResponse<Any>().also {
            it.code = code
            it.message = message
        }
        return Response.Builder()
            .request(chain.request())
            .protocol(Protocol.HTTP_1_1)
            .code(200)
            .message("OK")
            .body(Gson().toJson(body).toResponseBody("application/json; charset=UTF-8".toMediaType()))
            .build()
    }
}
