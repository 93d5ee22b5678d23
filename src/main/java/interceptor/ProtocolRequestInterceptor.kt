package interceptor

import com.lanlatix.frame.network.NetworkService
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds to each protocol request the headers by which the server knows the user and the app:
 * the token, the app key, platform, channel and device, and the config's extra headers.
 */
class ProtocolRequestInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val config = NetworkService.innerService.config
        val builder = chain.request().newBuilder()
            .header("token", config.token)
            .header("appKey", config.appKey)
            .header("platform", config.platformId)
            .header("channel", config.channelName)
            .header("deviceId", config.deviceId)
        config.extraHeaders?.forEach { (name, value) -> builder.header(name, value) }
        return chain.proceed(builder.build())
    }
}
