/*
 * Retrieves a NetJalraNixConfig from the configured url and maps the response body into it using
 * the shared gson(). A GET request runs synchronously on a lazily built private client, then the
 * body text is parsed via HttpConfigTypeToken. An IOException from the call or the body read, or
 * any exception from parsing, is logged and leaves the result null.
 */
package com.lanlatix.frame.network.ban.fetcher

import android.util.Log
import com.lanlatix.frame.data.json.gson
import com.lanlatix.frame.log.AppLogger
import com.google.gson.reflect.TypeToken
import net.jalranix.NetJalraNixConfig
import okhttp3.OkHttpClient
import okhttp3.Request
import platform.AppConfigs
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Fetches a NetJalraNixConfig from url and parses the response body as JSON with the shared gson().
 */
class HttpNetJalraNixConfigFetcher(private val url: String) : JalraNixConfigFetcher {

    private val okHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(20_000, TimeUnit.MILLISECONDS)
            .readTimeout(20_000, TimeUnit.MILLISECONDS)
            .writeTimeout(20_000, TimeUnit.MILLISECONDS)
            .build()
    }

    override suspend fun fetch(): NetJalraNixConfig? {
        var config: NetJalraNixConfig? = null
        val request = Request.Builder().url(url).build()
        try {
            val response = okHttpClient.newCall(request).execute()
            val jsonString = response.body?.string()
            // Catches every Exception from parsing, not only syntax errors, so malformed JSON is
            // logged and yields null while the outer IOException handler is skipped.
            config = try {
                gson().fromJson<NetJalraNixConfig>(jsonString, HttpConfigTypeToken().type)
            } catch (e: Exception) {
                Log.e("tag_gson", "froJsonErrorNull, e:$e")
                null
            }

        } catch (e: IOException) {
            AppLogger.logErrorText("tag_http_anti_ban", "HttpNetJalraNixConfigFetcher, e:$e")
        }
        if (AppConfigs.Debug.isDebug()) {
            "HttpNetJalraNixConfigFetcher, config:$config"
        }
        return config
    }

    /**
     * This subclass supplies the generic Type that Gson needs to build NetJalraNixConfig.
     */
    class HttpConfigTypeToken : TypeToken<NetJalraNixConfig>()
}
