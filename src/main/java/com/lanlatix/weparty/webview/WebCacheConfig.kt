/*
 * Supplies the web loader's settings: the one host the loader may handle, the user agent from
 * FilePath, a loader type, and fixed size and timeout limits. The loader type is recomputed on
 * every read from the first GLOBAL_WEB_CONFIG entry.
 */
package com.lanlatix.weparty.webview

import android.util.Log
import com.lanlatix.frame.data.json.gson
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.config.globalConfigManager
import com.lanlatix.weparty.storage.file.FilePath
import com.lanlatix.weparty.webview.loader.LoaderConfig
import com.lanlatix.weparty.webview.loader.LoaderType
import com.google.gson.reflect.TypeToken
import webconfig.WebConfig

class WebCacheConfig : LoaderConfig {
    override val allowedHosts: Set<String> = setOf("static-assets.example")

    override val userAgent: String?
        get() = FilePath.userAgent

    override val loaderType: LoaderType
        get() {
            val json = globalConfigManager.getConfigList(GlobalConfigType.GLOBAL_WEB_CONFIG)?.getOrNull(0)
            // Malformed JSON is logged and treated as having no config.
            val config: WebConfig? = try {
                gson.fromJson<WebConfig>(json, WebConfigTypeToken().type)
            } catch (e: Exception) {
                Log.e("tag_gson", "froJsonErrorNull, e:$e")
                null
            }
            if (config == null) {
                return LoaderType.NORMAL
            }
            return LoaderType.NORMAL
        }

    override val maxSize: Long
        get() = maxCacheSize

    override val timeout: Long
        get() = cacheTimeoutMillis

    /**
     * 1000 * 60 = 60,000, which is one minute when read as milliseconds.
     */
    private val cacheTimeoutMillis: Long = 1000 * 60
    /**
     * 1024 * 20 = 20,480.
     */
    private val maxCacheSize: Long = 1024 * 20

    private class WebConfigTypeToken : TypeToken<WebConfig>()
}
