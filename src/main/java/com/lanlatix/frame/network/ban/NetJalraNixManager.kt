/*
 * Keeps a host configuration in memory and in NetPref, refreshes it from up to two remote sources,
 * and reports changes to listeners. At construction it loads the cached JSON and registers one
 * fetcher for each configured URL that is not empty. fetchConfig runs in a coroutine and tries the
 * fetchers in order. The first result that is not null replaces the config, is written back to the
 * cache, and is pushed to listeners. A forced fetch starts a self-repeating refresh task.
 */
package com.lanlatix.frame.network.ban

import listener.HostChangeListener
import android.util.Log
import com.lanlatix.frame.data.json.gson
import com.lanlatix.frame.data.json.toJson
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.network.ban.fetcher.JalraNixConfigFetcher
import com.lanlatix.frame.network.ban.fetcher.GithubNetJalraNixConfigFetcher
import com.lanlatix.frame.network.ban.fetcher.HttpNetJalraNixConfigFetcher
import com.lanlatix.frame.network.sp.NetPref
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import com.lanlatix.frame.network.INetworkConfig
import com.lanlatix.frame.network.util.removeCallbacks
import com.lanlatix.frame.network.util.runDelayed as postDelayed
import net.jalranix.NetJalraNixConfig
import platform.AppConfigs

class NetJalraNixManager: BaseFrame<HostChangeListener>, NetJalraNixService {
    /**
     * This stays zero until the first successful fetch, so the first non-forced call passes the
     * interval check. Because it is set only on success, failed fetches never throttle later
     * attempts.
     */
    private var lastFetchTime: Long = 0L
    /**
     * The HTTP fetcher is added before the remote one, so it is tried first.
     */
    private val fetchers = arrayListOf<JalraNixConfigFetcher>()
    /**
     * When this is null, the list and map getters return empty collections and getExtras returns
     * null.
     */
    private var config: NetJalraNixConfig? = null

    /**
     * Each run does a non-forced fetch and then re-posts itself, so the task repeats every
     * REFRESH_INTERVAL once started.
     */
    private val refreshTask = Runnable {
        fetchConfig(false)
        scheduleRefresh()
    }

    constructor(config: INetworkConfig): super() {
        val configString = NetPref.netJalraNixConfig
        val type = ConfigTypeToken().type
        // Any parse exception is caught and gives a null config, so bad cached JSON cannot fail
        // construction.
        val cachedConfig: NetJalraNixConfig? = try {
            gson.fromJson(configString, type)
        } catch (e: Exception) {
            Log.e("tag_gson", "froJsonErrorNull, e:$e")
            null
        }
        this.config = cachedConfig
        // An empty URL adds no fetcher. With both empty, fetchConfig finds nothing and changes no
        // state.
        if (config.hostConfigUrl.isNotEmpty()) {
            fetchers.add(HttpNetJalraNixConfigFetcher(config.hostConfigUrl))
        }
        if (config.remoteHostConfigUrl.isNotEmpty()) {
            fetchers.add(GithubNetJalraNixConfigFetcher(config.remoteHostConfigUrl))
        }
    }

    companion object {
        const val TAG = "tag_http_anti_ban"
        /**
         * 300000 ms is five minutes. It serves both as the refresh delay and as the minimum gap
         * between non-forced fetches.
         */
        private const val REFRESH_INTERVAL = 300000L
    }

    override fun getBlockedIps(): List<String> {
        return config?.host ?: listOf()
    }

    override fun getBlockedHosts(): List<String> {
        return config?.backupHost ?: listOf()
    }

    override fun getExtras(): Map<String, String>? {
        return config?.replace
    }

    override fun getHeaders(): Map<String, String> {
        return config?.dns ?: mapOf()
    }

    override fun clear() {
        NetPref.netJalraNixConfig = ""
        config = null
    }

    override fun fetchConfig(force: Boolean) {
        launch {
            if (!AppConfigs.isTestEnv()) {
                AppLogger.logInfoText(TAG, "fetchConfig, test env return")
                return@launch
            }
            if (AppConfigs.isLogEnabled) {
                // built but not logged
                "fetchConfig, force:$force"
            }
            if (force) {
                scheduleRefresh()
            }
            // 五分钟内不重复拉取
            if (!force && System.currentTimeMillis() - lastFetchTime <= REFRESH_INTERVAL) {
                return@launch
            }
            // 按顺序请求
            var getConfig: NetJalraNixConfig? = null
            for (fetcher in fetchers) {
                val config = fetcher.fetch()
                if (config != null) {
                    getConfig = config
                    break
                }
            }
            if (getConfig != null) {
                // 一切顺利更新列表
                config = getConfig
                // If serialization returns null, the in-memory config is still replaced but the
                // cache keeps its old value.
                val json = getConfig.toJson()
                if (json != null) {
                    NetPref.netJalraNixConfig = json
                }
                lastFetchTime = System.currentTimeMillis()
                // 通知IP发生变化了
                notifyListeners { listener ->
                    listener.onMainHostsUpdated(getBlockedIps())
                    listener.onBackupHostsUpdated(getBlockedHosts())
                    getExtras()?.let {
                        listener.onReplaceHostsUpdated(it)
                    }
                }
            }
        }
    }

    class ConfigTypeToken: TypeToken<NetJalraNixConfig>()

    private fun scheduleRefresh() {
        // 每5分钟刷新一下
        removeCallbacks(refreshTask)
        postDelayed(refreshTask, REFRESH_INTERVAL)
    }
}
