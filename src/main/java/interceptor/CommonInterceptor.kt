package interceptor

import com.lanlatix.frame.network.NetworkService
import okhttp3.Interceptor
import okhttp3.Response

/** Sends the app's user agent with every request of the app's clients. */
class CommonInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val userAgent = NetworkService.innerService.config.userAgent
        val request = chain.request()
        if (userAgent.isEmpty()) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("User-Agent", userAgent).build())
    }
}
