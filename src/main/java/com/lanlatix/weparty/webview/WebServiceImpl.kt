/*
 * Keeps a persisted set of offline H5 URLs, measures and deletes the versioned web cache, and
 * passes listeners and member batches to webBroadcastManager. Once initWebView registers it, each
 * delivered web config, and the config still held when pause unregisters, goes through
 * clearCacheIfNewerVersion. That method compares three-part versions and, on the UI thread, clears
 * only while the counter behind hasActiveWebViews is not above zero. A clear empties the stored
 * local version, clears the WebView cache on the UI thread, deletes the directory on the IO
 * dispatcher and reports a stat event.
 */
package com.lanlatix.weparty.webview

import app.family.batch.FamilyMemberBatch
import app.family.stars.FamilyStarsModel
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.data.json.fromJsonErrorNull
import com.lanlatix.frame.data.json.toJsonExcludeNull
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.frame.util.FileUtils
import com.lanlatix.frame.util.runOnUiThread
import com.lanlatix.frame.util.toIntSafely
import com.lanlatix.weparty.config.GlobalConfigListener
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.config.globalConfigManager
import com.lanlatix.weparty.module.webview.IWebService
import com.lanlatix.weparty.storage.file.FilePath
import com.lanlatix.weparty.webview.broadcast.webBroadcastManager
import com.lanlatix.weparty.webview.datasource.local.WebLocalService
import com.lanlatix.weparty.webview.longtermtask.longTermTaskManager
import com.lanlatix.weparty.webview.stat.WebViewStatEvent
import kotlinx.coroutines.withContext
import webconfig.WebConfig
import java.io.File

class WebServiceImpl : IWebService, GlobalConfigListener {
    override fun destroy() {
        // Raises the counter that hasActiveWebViews reads; while it is above zero,
        // clearCacheByConfig skips clearing.
        activeWebViewCount++
    }

    /**
     * Measures the versioned cache directory on the IO dispatcher and yields 0 when FilePath gives
     * no path.
     */
    override suspend fun getCacheSize(): Long = withContext(Dispatcher.io) {
        val path = FilePath.getWebCacheDir4Version()
        if (path != null) FileUtils.getFileSize(path) else 0L
    }

    override fun getService(): IWebService = this

    /** Listens for the web config, whose newer web version clears the web cache. */
    override fun initWebView() {
        globalConfigManager.addConfigListener(GlobalConfigType.GLOBAL_WEB_CONFIG, this)
    }

    override fun addListener(listener: FamilyStarsModel) {
        webBroadcastManager.addListener(listener)
    }

    override fun loadUrl(url: String) {
        // The set ignores a repeated URL, but the whole set is serialized and stored again on
        // every call; a null serialization is stored as an empty string.
        offlineH5UrlSet.add(url)
        WebLocalService.offlineH5UrlsJson = offlineH5UrlSet.toJsonExcludeNull() ?: ""
    }

    /**
     * Returns the mutable set itself, so URLs added later by loadUrl also appear in a set obtained
     * earlier.
     */
    override fun getAllowedHosts(): Set<String> = offlineH5UrlSet

    override fun isAvailable(): Boolean {
        return BSWebViewActivity.isActive()
    }

    override fun onConfigGet(configType: GlobalConfigType, config: List<String>) {
        when (configType) {
            GlobalConfigType.GLOBAL_WEB_CONFIG -> {
                // Only the first entry is used; an empty list passes null.
                val webConfig = config.getOrNull(0)
                clearCacheIfNewerVersion(webConfig)
            }
            else -> {}
        }
    }

    override fun pause() {
        // Stops listening first, then checks the currently held config once, so pause still acts
        // on the latest version without further callbacks.
        globalConfigManager.removeConfigListener(GlobalConfigType.GLOBAL_WEB_CONFIG, this)
        val webConfig = globalConfigManager.getConfigList(GlobalConfigType.GLOBAL_WEB_CONFIG)?.getOrNull(0)
        clearCacheIfNewerVersion(webConfig)
    }

    override fun release() {
        // The WebView cache clear runs on the UI thread and the directory delete on the IO
        // dispatcher, with no ordering between the two.
        runOnUiThread {
            clearWebViewCache()
        }
        Dispatcher.apply {
            io.execute {
                deleteWebCacheDir()
            }
        }
    }

    override fun dispatchEvent(data: FamilyMemberBatch) {
        webBroadcastManager.showMembers(data)
    }

    override fun removeListener(listener: FamilyStarsModel) {
        webBroadcastManager.removeListener(listener)
    }

    override fun initLongTermTaskManager() {
        longTermTaskManager.init()
    }

    override fun resume() {
        // Lowers the counter that destroy raises.
        activeWebViewCount--
    }

    /**
     * Loaded once, on first access, from the stored JSON; a null parse result falls back to a new
     * empty set, and loadUrl keeps this set and the stored copy in step.
     */
    val offlineH5UrlSet by lazy {
        val string = WebLocalService.offlineH5UrlsJson
        string.fromJsonErrorNull<MutableSet<String>>() ?: mutableSetOf<String>()
    }

    val hasActiveWebViews: Boolean
        get() = activeWebViewCount > 0

    private var activeWebViewCount: Int = 0

    fun clearCacheIfNewerVersion(webConfig: String?) {
        // An empty local version ends the check, and clearCacheByConfig empties it after clearing,
        // so the same config does not clear twice.
        val cacheConfig = webConfig.fromJsonErrorNull<WebConfig>() ?: return
        val localWebVersion = WebLocalService.webVersion
        if (localWebVersion.isEmpty()) {
            return
        }
        // Both versions need exactly three dot-separated parts; each part goes through toIntSafely
        // with 0 as its default.
        val localWebVersionSplit = localWebVersion.split(".")
        if (localWebVersionSplit.size != 3) {
            AppLogger.logErrorText("tag_web_view", "clearCacheByConfig, local web version split != 3")
            return
        }

        val clearCacheWebVersion = cacheConfig.clearCacheWebVersion
        if (clearCacheWebVersion.isEmpty()) {
            AppLogger.logInfoText("tag_web_view", "clearCacheByConfig, clear cache web version is empty")
            return
        }
        val clearCacheWebVersionSplit = clearCacheWebVersion.split(".")
        if (clearCacheWebVersionSplit.size != 3) {
            AppLogger.logErrorText("tag_web_view", "clearCacheByConfig, clear cache web version split != 3")
            return
        }
        AppLogger.logInfoText("tag_web_view", "clearCacheByConfig, localWebVersion:$localWebVersion, clearCacheWebVersion:$clearCacheWebVersion")
        val cVersion = clearCacheWebVersionSplit[0].toIntSafely(0)
        val cMon = clearCacheWebVersionSplit[1].toIntSafely(0)
        val cS = clearCacheWebVersionSplit[2].toIntSafely(0)

        val lVersion = localWebVersionSplit[0].toIntSafely(0)
        val lMon = localWebVersionSplit[1].toIntSafely(0)
        val lS = localWebVersionSplit[2].toIntSafely(0)

        // Clear only when the configured version is newer than the local one
        val needClearCache = cVersion > lVersion ||
                (cVersion == lVersion && cMon > lMon) ||
                (cVersion == lVersion && cMon == lMon && cS > lS)
        // Example: local 1.2.3 and configured 1.3.0 share the first part and 3 > 2 in the second,
        // so the cache is cleared; configured 1.2.3 against local 1.2.3 clears nothing.
        if (needClearCache) {
            runOnUiThread {
                clearCacheByConfig(localWebVersion, clearCacheWebVersion)
            }
        }
    }

    private fun clearCacheByConfig(localWebVersion: String,  clearCacheWebVersion: String) {
        // While the counter is positive, nothing is cleared or reset, so the check runs again on
        // the next config delivery or pause.
        if (hasActiveWebViews) {
            AppLogger.logInfoText("tag_web_view", "clearCacheByConfig, clear cache in web")
            return
        }

        AppLogger.logInfoText("tag_web_view", "clearCacheByConfig, clear cache")
        // Emptying the stored version makes later clearCacheIfNewerVersion calls return early
        // until a version is stored again.
        WebLocalService.webVersion = ""
        release()
        val event = WebViewStatEvent(WebViewStatEvent.Action.CLEAR_CACHE)
        event.localWebVersion.setValue(localWebVersion)
        event.clearCacheWebVersion.setValue(clearCacheWebVersion)
        event.reportDelayed()
    }

    companion object {
        fun deleteWebCacheDir() {
            FileUtils.delete(FilePath.getWebCacheDir4Version())
        }

        fun clearWebViewCache() {
            // Does nothing without a top activity; otherwise a new WeNextWebView is made only to
            // call clearCache(true) on it.
            AppUtil.getTopActivity()?.let { WeNextWebView(it).clearCache(true) }
        }
    }
}
