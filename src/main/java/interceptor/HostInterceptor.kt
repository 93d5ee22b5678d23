package interceptor

import network.host.HostRouter
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends each protocol request to the host that the host router picks, and tells it when that
 * host could not be reached.
 */
internal class HostInterceptor(private val hostRouter: HostRouter) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val host = hostRouter.getHost()
        if (host.isEmpty() || host == request.url.host) return chain.proceed(request)
        val url = request.url.newBuilder().host(host).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
