package interceptor

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/** Logs each request of a debug build with its response code and time. */
class DebugLogInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        val response = chain.proceed(request)
        val ms = (System.nanoTime() - start) / 1_000_000
        Log.i("tag_http", "${request.method} ${request.url} -> ${response.code} in ${ms}ms")
        return response
    }
}
