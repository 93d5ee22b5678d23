/*
 * Supplies image URL resize rules to the image URL provider. replaceMap maps each known image host
 * to a query template containing width and height placeholders. The init block fills in built-in
 * templates for each host group and registers for GLOBAL_CDN_RESIZE config updates. It then
 * overlays either the current remote config or, when there is none, the locally cached copy.
 * Remote configs are cached in ImageLocalService before parsing, and parsed entries are merged
 * into replaceMap on the main thread. The HTTP client, context and host rewriting all come from
 * the App instance.
 */
package app.image.config

import android.content.Context
import android.util.Log
import app.imageurl.ImageUrlProvider
import com.lanlatix.frame.data.json.gson
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.util.runOnMainThread as execute
import com.lanlatix.weparty.App
import com.lanlatix.weparty.config.GlobalConfigListener
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.config.globalConfigManager
import com.lanlatix.weparty.image.datasource.local.ImageLocalService
import com.google.gson.reflect.TypeToken
import okhttp3.OkHttpClient

class ImageUrlResizer:ImageUrlProvider,GlobalConfigListener {
    companion object {}

    override val replaceMap: HashMap<String, String> = HashMap()

    private val ossHosts = hashSetOf(
        "media-a.oss-ap-southeast-1.example",
        "media-a.oss-accelerate.example",
        "media-a.oss-accelerate-overseas.example",
        "media-b.oss-ap-southeast-1.example",
        "media-b.oss-accelerate.example",
        "media-b.oss-accelerate-overseas.example"
    )
    private val cosHosts = hashSetOf(
        "system-a.cos.eu-frankfurt.example",
        "system-a.cos.accelerate.example",
        "user-a.cos.eu-frankfurt.example",
        "user-a.cos.accelerate.example",
        "user-b.cos.eu-frankfurt.example",
        "user-b.cos.accelerate.example",
        "system-b.cos.eu-frankfurt.example",
        "system-b.cos.accelerate.example",
        "user-c.cos.eu-frankfurt.example",
        "user-c.cos.accelerate.example"
    )

    private val cdnHosts = hashSetOf(
        "cdn.images.example"
    )

    private val mediaHosts = hashSetOf(
        "images.media-a.example","user-images.media-a.example"
    )

    private val mediaResourceHosts = hashSetOf(
        "resource-a.media-a.example",
        "user-b.media-a.example",
        "resource-b.media-a.example",
        "user-c.media-a.example"
    )

    init {
        // Escaped dollars keep ${width} and ${height} as literal placeholders in the template
        // instead of Kotlin interpolation.
        ossHosts.forEach { replaceMap[it] = "x-oss-process=image/resize,w_\${width},h_\${height},m_mfit" }
        // COS-style hosts use the thumbnail WxH> form rather than the resize query used for
        // OSS-style hosts.
        cosHosts.forEach { replaceMap[it] = "imageMogr2/thumbnail/\${width}x\${height}>" }
        cdnHosts.forEach { replaceMap[it] = "image_process=resize,fw_\${width},fh_\${height}" }
        mediaHosts.forEach { replaceMap[it] = "x-oss-process=image/resize,w_\${width},h_\${height},m_mfit" }
        mediaResourceHosts.forEach { replaceMap[it] = "imageMogr2/thumbnail/\${width}x\${height}>" }
        // Inside apply, this is the config type, so this@ImageUrlResizer is needed to name the
        // listener.
        GlobalConfigType.GLOBAL_CDN_RESIZE.apply {
            globalConfigManager.addConfigListener(this, this@ImageUrlResizer)
            // A non-null remote list wins, even one whose first entry is empty. The cached string
            // is parsed only when the list is null, and an empty cache leaves the built-in
            // templates in place.
            globalConfigManager.getConfigList(this)?.let {
                updateResizeQueryConfig(it)
            } ?: (ImageLocalService.resizeQueryConfig.takeIf { local ->
                local.isNotEmpty()
            }?.let {
                parseResizeConfig(it)
            })
        }
    }

    override fun getOkHttpClient(): OkHttpClient {
        return App.instance.networkService.protocolHttpClient
    }

    override fun getContext(): Context {
        return App.instance
    }

    override fun transformUrl(oldUrl: String): String {
        return App.instance.networkService.replaceHost(oldUrl)
    }

    /**
     * A parse failure is logged and yields null, so bad JSON leaves replaceMap unchanged. Valid
     * entries override built-in templates for the same host; for example, a key of
     * cdn.images.example replaces that host's template.
     */
    private fun parseResizeConfig(json: String) {
        try {
            gson().fromJson<Map<String, String>>(json, object : TypeToken<Map<String, String>>() {}.type)
        } catch (e: Exception) {
            Log.e("tag_gson", "froJsonErrorNull, e:$e")
            null
        }?.let { config ->
            AppLogger.logInfoText("tag_image_config", "handleResizeQueryConfig, configs:$config")
            // The merge is handed to runOnMainThread so replaceMap is written from the main
            // thread.
            execute {
                replaceMap.putAll(config)
            }
        }
    }

    /**
     * Every config type except GLOBAL_CDN_RESIZE is ignored.
     */
    override fun onConfigGet(configType: GlobalConfigType, config: List<String>) {
        when (configType) {
            GlobalConfigType.GLOBAL_CDN_RESIZE -> {
                updateResizeQueryConfig(config)
            }

            else -> return
        }
    }

    private fun updateResizeQueryConfig(list: List<String>) {
        // Only the first entry is used, and a missing or empty entry is ignored. Otherwise the
        // entry is cached so that init can fall back to it when no remote list is available, and
        // then it is parsed.
        list.getOrNull(0)?.takeIf { it.isNotEmpty() }?.let { config ->
            AppLogger.logInfoText("tag_image_config", "onNewConfigGet, resizeQueryConfig:$config")
            ImageLocalService.resizeQueryConfig = config
            parseResizeConfig(config)
        }
    }
}
