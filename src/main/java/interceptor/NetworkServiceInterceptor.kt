package interceptor

import com.lanlatix.frame.network.INetworkService
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/** Sends resource, file and stat requests to the host that the network service puts for theirs. */
class NetworkServiceInterceptor(private val service: INetworkService) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val oldUrl = request.url.toString()
        val newUrl = service.replaceHost(oldUrl)
        if (newUrl == oldUrl) return chain.proceed(request)
        val url = newUrl.toHttpUrlOrNull() ?: return chain.proceed(request)
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
