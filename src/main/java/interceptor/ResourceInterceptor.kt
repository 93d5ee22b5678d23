package interceptor

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/** Logs the resources (images, files, pages) that could not be fetched. */
class ResourceInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (!response.isSuccessful) {
            Log.w("tag_http_resource", "${request.url} -> ${response.code}")
        }
        return response
    }
}
