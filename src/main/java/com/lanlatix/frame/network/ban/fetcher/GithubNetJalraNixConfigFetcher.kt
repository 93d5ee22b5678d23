/*
 * Downloads a NetJalraNixConfig from the url given at construction and turns the response body
 * into that object with the shared gson(). fetch builds a GET request, runs it synchronously on a
 * lazily created OkHttpClient, and parses the body text through the nested TypeToken subclass.
 * Network I/O failures and parse failures are logged and end in a null return instead of an
 * exception, so callers must treat null as no config.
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
 * Downloads a NetJalraNixConfig from url and parses the response body as JSON with the shared
 * gson().
 */
class GithubNetJalraNixConfigFetcher(private val url: String) : JalraNixConfigFetcher {

    /**
     * Created on the first fetch and reused afterwards; connect, read and write each time out
     * after 20 seconds.
     */
    val okHttpClient by lazy {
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
            config = try {
                gson().fromJson<NetJalraNixConfig>(jsonString, GithubConfigTypeToken().type)
            } catch (e: Exception) {
                Log.e("tag_gson", "froJsonErrorNull, e:$e")
                null
            }

        } catch (e: IOException) {
            AppLogger.logErrorText("tag_http_anti_ban", "GithubNetJalraNixConfigFetcher, e:$e")
        }
        if (AppConfigs.Debug.isDebug()) {
            "GithubNetJalraNixConfigFetcher, config:$config"
        }
        return config
    }

    /**
     * This subclass supplies the generic Type that Gson needs to build NetJalraNixConfig.
     */
    class GithubConfigTypeToken : TypeToken<NetJalraNixConfig>()
}
