/*
 * Keeps an in-memory cache of server config lists keyed by type id. The cache is seeded from the
 * stored JSON when the manager is built and refreshed from the server, either for every type
 * through getAllGlobalConfig and a repeating 15-minute timer, or for single types through
 * fetchConfigList and observeConfigList. Batch fetches write the whole cache back to preferences,
 * and refreshes push values to listeners registered per type. Game version entries are also
 * compared with the locally installed game packages to decide whether a game may be opened.
 */
package com.lanlatix.weparty.config

import android.util.Log
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.data.json.getGson
import com.lanlatix.frame.data.json.fromJson as parseJson
import com.lanlatix.frame.data.json.toJson
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.frame.frame.BaseListener
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.util.AppVersionInfo
import com.lanlatix.frame.util.postDelayed
import com.lanlatix.frame.util.removeCallbacks
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.game.data.GameAppVersionOldCanPlayGameError
import com.lanlatix.weparty.module.game.data.GameAppVersionOldNeedUpgradeError
import com.lanlatix.weparty.module.game.data.GameInfoLostError
import com.lanlatix.weparty.module.game.data.GameVersionNotMatchError
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import com.lanlatix.weparty.storage.file.FilePath
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.FileReader
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.game.data.WeldaDexItemVersion as LocalGameVersionInfo
import observer.HostList
import app.network.response.BaseResponse
import platform.ApiResult as Rlt
import app.level.log.ToastHelper

/**
 * Single shared manager, created on first access through the lazy below.
 */
val globalConfigManager: IGlobalConfigManager
    get() = globalConfigManagerLazy.value

/** The same manager under the function name that half of the callers use. */
@JvmName("globalConfigManagerInstance")
fun getGlobalConfigManager(): IGlobalConfigManager = globalConfigManager

/**
 * lazy uses synchronized initialization by default, so concurrent first accesses still build one
 * instance.
 */
private val globalConfigManagerLazy = lazy { GlobalConfigManager() }

class GlobalConfigManager : BaseFrame<BaseListener>(), IGlobalConfigManager {

    /**
     * The network service is looked up on the first request, not at construction.
     */
    private val configHttpServiceHolder = lazy {
        App.instance.networkService.getService(GlobalConfigApi::class.java)
    }
    /**
     * One listener list per config type, created the first time a listener is added or removed for
     * that type.
     */
    private val configListeners = ConcurrentHashMap<GlobalConfigType, HostList<GlobalConfigListener>>()

    /**
     * Keys are GlobalConfigType.value. Entries are replaced per type after a successful fetch and
     * cleared on logout.
     */
    private val configCache: HashMap<Int, List<String>>

    /**
     * Time of the last successful full fetch. 0 means none yet, so the next non-forced
     * getAllGlobalConfig fetches.
     */
    private var lastFetchTime: Long = 0L

    /**
     * Per-type success times, read and written only by observeConfigList and cleared on logout.
     */
    private val lastUpdateTimes = ConcurrentHashMap<GlobalConfigType, Long>()

    /**
     * Restores the cache from preferences. A parse that throws is logged, and both a throw and a
     * null result fall back to an empty map.
     */
    init {
        val json = GlobalConfigLocalService.configMap
        configCache = try {
            getGson().fromJson<HashMap<Int, List<String>>>(json, ConfigMapTypeToken().type)
        } catch (e: Exception) {
            Log.e("tag_gson", "froJsonErrorNull, e:$e")
            null
        } ?: hashMapOf()
    }

    /**
     * Every enum id, used as the request list for a full fetch; adding an enum constant adds it
     * here.
     */
    private val allConfigTypeValues = GlobalConfigType.values().map {
        it.value
    }

    /**
     * Cache first. The network is used only when the type's entry is missing or empty. For
     * example, type 4 cached as ["a"] returns ["a"] without a request, while a cached empty list
     * triggers one. A fetched list is cached here but is neither persisted nor sent to listeners.
     */
    override suspend fun fetchConfigList(
        type: GlobalConfigType
    ): List<String> {
        var list = configCache[type.value]
        if (!list.isNullOrEmpty()) return list
        val configTypes = listOf(type.value)
        val request = GetGlobalConfigReq(configs = configTypes)
        val result = configHttpService.getGlobalConfig(request)
        AppLogger.logPayloadTrace("tag_global_config", "suspendGetConfig,type:${type.value}", result)
        // On failure, list keeps the cached null or empty value, so the caller gets an empty list.
        if (result is Rlt.Success) {
            list = result.value.data?.configsMap?.get(type.value)
            // A reply that leaves out the type keeps the cache as it was.
            if (list != null) {
                configCache[type.value] = list
            }
        }
        return list.orEmpty()
    }

    /**
     * Fetches the given types, overwrites their cache entries on success, then persists the cache.
     */
    private suspend fun suspendGetGlobalConfig(configTypes: List<Int>): Rlt<BaseResponse<GetGlobalConfigRes>> {
        val request = GetGlobalConfigReq(configs = configTypes)
        val result = configHttpService.getGlobalConfig(request)
        AppLogger.logPayloadTrace("tag_global_config", "suspendGetGlobalConfig", result)
        if (result is Rlt.Success) {
            val globalConfigRes = result.value.data
            for (intConfigType in configTypes) {
                // Every requested type gets an entry; types the server leaves out are stored as an
                // empty list, which later makes fetchConfigList fetch them again.
                configCache[intConfigType] = globalConfigRes?.configsMap?.get(intConfigType) ?: listOf()
            }
            // The whole cache is serialized, not just the requested types; a null toJson result is
            // stored as an empty string.
            withContext(coroutineContext) {
                GlobalConfigLocalService.configMap = configCache.toJson() ?: ""
            }
        }
        // The raw result is returned so that callers decide whether to advance their timestamps.
        return result
    }

    /**
     * Copies the cache before dispatch, so later cache writes can't change the map while listeners
     * are being called.
     */
    private suspend fun copyConfigs(): Map<Int, List<String>> = withContext(coroutineContext) {
        val map = LinkedHashMap<Int, List<String>>()
        map.putAll(configCache)
        map
    }

    /**
     * Ids with no matching GlobalConfigType are skipped; the others reach the listeners registered
     * for their type.
     */
    private fun notifyConfigs(map: Map<Int, List<String>>) {
        for (entry in map) {
            val configType = GlobalConfigType.fromValue(entry.key) ?: continue
            configListeners[configType]?.dispatch {
                it.onConfigGet(configType, entry.value)
            }
        }
    }

    /**
     * Single-type variant used by observeConfigList.
     */
    private fun notifyConfigs(type: GlobalConfigType, values: List<String>) {
        configListeners[type]?.dispatch {
            it.onConfigGet(type, values)
        }
    }

    private val configHttpService: GlobalConfigApi
        get() = configHttpServiceHolder.value

    /**
     * Gets or creates the list, then stores it back; the put is what places a newly created list
     * into the map.
     */
    override fun addConfigListener(configType: GlobalConfigType, listener: GlobalConfigListener) {
        val listeners = configListeners[configType] ?: HostList()
        listeners.add(listener)
        configListeners[configType] = listeners
    }

    /**
     * When the type has no list yet, an empty one is created and stored.
     */
    override fun removeConfigListener(configType: GlobalConfigType, listener: GlobalConfigListener) {
        val listeners = configListeners[configType] ?: HostList()
        listeners.remove(listener)
        configListeners[configType] = listeners
    }

    /**
     * Each run does a non-forced full fetch and posts itself again, giving a 15-minute loop.
     * Keeping one Runnable instance lets removeCallbacks find and cancel it.
     */
    private val refreshRunnableHolder = lazy {
        Runnable {
            getAllGlobalConfig(false)
            scheduleRefresh()
        }
    }

    private val refreshRunnable: Runnable
        get() = refreshRunnableHolder.value

    /**
     * Removing before posting keeps at most one refresh pending, and calling this again restarts
     * the countdown.
     */
    private fun scheduleRefresh() {
        removeCallbacks(refreshRunnable)
        postDelayed(refreshRunnable, CONFIG_UPDATE_INTERVAL)
    }

    /**
     * With forceNet set, the timer restarts and the age check is skipped. Otherwise a fetch
     * happens only if more than 900000 ms have passed since the last success; a call made 600000
     * ms after one returns without fetching and without notifying. Once a fetch runs, listeners
     * receive the cache snapshot whether or not it succeeded.
     */
    override fun getAllGlobalConfig(forceNet: Boolean) {
        if (forceNet) {
            scheduleRefresh()
        }
        launch {
            val needFetch = forceNet || System.currentTimeMillis() - lastFetchTime > CONFIG_UPDATE_INTERVAL
            if (!needFetch) {
                return@launch
            }
            val rlt = suspendGetGlobalConfig(allConfigTypeValues)
            if (rlt is Rlt.Success) {
                // Set only on success, so a failed fetch is retried on the next call.
                lastFetchTime = System.currentTimeMillis()
            }
            notifyConfigs(copyConfigs())
        }
    }

    /**
     * true forces a full fetch and starts the refresh loop; false does nothing.
     */
    override fun setInitialized(initialized: Boolean) {
        if (initialized) getAllGlobalConfig(true)
    }

    /**
     * Work runs in a launched coroutine, so the clearing happens after this returns. The stored
     * preference JSON is left in place here.
     */
    override fun logout() {
        launch {
            removeCallbacks(refreshRunnable)
            lastFetchTime = 0L
            lastUpdateTimes.clear()
            configCache.clear()
        }
    }

    /**
     * Reads memory only: null if the type was never loaded, empty if the server left it out of a
     * batch.
     */
    override fun getConfigList(configType: GlobalConfigType): List<String>? {
        return configCache[configType.value]
    }

    /**
     * Same age rule as getAllGlobalConfig, but per type through lastUpdateTimes. The cached value
     * is sent once to the returned LiveData even after a failed fetch, and listeners are told only
     * when it is not null.
     */
    override fun observeConfigList(
        forceNet: Boolean,
        configType: GlobalConfigType
    ): ObservableLiveData<List<String>?> {
        val liveData = ObservableLiveData<List<String>?>()
        launch {
            val needFetch = forceNet ||
                System.currentTimeMillis() - (lastUpdateTimes[configType] ?: 0L) > CONFIG_UPDATE_INTERVAL
            if (needFetch) {
                val result = suspendGetGlobalConfig(listOf(configType.value))
                if (result is Rlt.Success) {
                    lastUpdateTimes[configType] = System.currentTimeMillis()
                }
            }
            val list = configCache[configType.value]
            liveData.send(list)
            if (list != null) {
                notifyConfigs(configType, list)
            }
        }
        return liveData
    }

    /**
     * Parses the first string of the type's list as GameVersionConfig and checks it against the
     * installed package. The boolean is true on success, on GameAppVersionOldCanPlayGameError and
     * on GameVersionNotMatchError, and false for other errors. The parsed remote info, which may
     * be null, is returned in every case.
     */
    override suspend fun checkGameUpdate(type: GlobalConfigType): Pair<Boolean, GameVersionConfig?> {
        val jsonArr = fetchConfigList(type)
        val remoteGameInfo = parseJson(jsonArr?.firstOrNull(), GameVersionConfig::class.java)
        val rlt = downloadGameResource(type, remoteGameInfo)
        when (rlt) {
            is Rlt.Success -> return true to remoteGameInfo
            is Rlt.Failure -> {
                // The toast is shown on the UI dispatcher; logging and the error checks below
                // continue on the caller's context.
                withContext(Dispatcher.getUIDispatcher()) {
                    ToastHelper.showToastText(rlt.error.msg)
                }
                AppLogger.logErrorText("tag_game", "offline game check, rlt: ${rlt.error.msg}")
                val error = rlt.error

                if (error is GameAppVersionOldCanPlayGameError) {
                    // Sets the flag on the returned remote info so the caller knows the update can
                    // be skipped.
                    remoteGameInfo?.ignoreUpdate = true
                    return true to remoteGameInfo
                }
                if (error is GameVersionNotMatchError) {
                    return true to remoteGameInfo
                }
                return false to remoteGameInfo
            }
        }
    }

    /**
     * Parses each string into c and drops items that parse to null.
     */
    override suspend fun <T> suspendGetConfigList(type: GlobalConfigType, c: Class<T>): List<T> {
        val list = fetchConfigList(type)
        if (list.isNullOrEmpty()) {
            return emptyList()
        }
        return list.mapNotNull { parseJson(it, c) }.toList()
    }

    /**
     * Reads the type's entry straight from configCache, so a fetch has to have filled it first, as
     * checkGameUpdate does. A missing or unparseable first item gives GameInfoLostError. Example:
     * app version 100 and installed minClientVersion 120 fail the check; remote minClientVersion
     * 90 gives the can-play error, and 110 gives the upgrade error. With no installed version, the
     * result is Success.
     */
    override suspend fun downloadGameResource(
        type: GlobalConfigType,
        gameConfig: GameVersionConfig?
    ): Rlt<Any> {
        val json = configCache[type.value]
        val configItem = parseJson(json?.firstOrNull(), GameVersionConfig::class.java)
        val h5Info = getLocalGameInfo(type, gameConfig)
        if (configItem == null) {
            return Rlt.Failure(GameInfoLostError())
        }
        val localVersion = h5Info.localVersion
        // The installed game package needs a newer app than the running one
        if (localVersion != null && AppVersionInfo.getVersionCode() < localVersion.minClientVersion) {
            return if (h5Info.canPlayWithOldApp(type)) {
                Rlt.Failure(GameAppVersionOldCanPlayGameError())
            } else {
                Rlt.Failure(GameAppVersionOldNeedUpgradeError())
            }
        }
        return Rlt.Success(Any())
    }

    /**
     * Maps the game type to its decor value and reads "<game dir>game-<value>/version.txt" as
     * JSON. A missing directory or file, or a parse error, leaves localVersion null, and
     * gameConfig becomes remoteVersion in every branch. Types that are not games map to -1, which
     * gives the path "game--1".
     */
    suspend fun getLocalGameInfo(type: GlobalConfigType, gameConfig: GameVersionConfig?): H5GameInfo {
        val decorType = when (type) {
            GlobalConfigType.GLOBAL_TEEN_PARTI_VERSION_INFO -> DecorType.TEEN_PATTI.value
            GlobalConfigType.GLOBAL_RUSSIAN_TURNTABLE_VERSION_INFO -> DecorType.RUSSIA_ROULETTE.value
            GlobalConfigType.GLOBAL_GREEDY_BOX_VERSION_INFO -> DecorType.GREEDY_BOX.value
            GlobalConfigType.GLOBAL_TEXAS_COWBOY_VERSION_INFO -> DecorType.TEXAS_COWBOY.value
            GlobalConfigType.GLOBAL_JACKPOT_SLOT_VERSION_INFO -> DecorType.JACKPOT_SLOT.value
            GlobalConfigType.GLOBAL_DRAGON_TIGER_VERSION_INFO -> DecorType.DRAGON_TIGER.value
            GlobalConfigType.GLOBAL_MINI_SLOT_VERSION_INFO -> DecorType.MINI_SLOT.value
            else -> -1
        }
        val zipPath = "${FilePath.getGameDir()}game-$decorType"
        val zipDir = File(zipPath)
        return if (zipDir.exists() && zipDir.isDirectory) {
            val confFile = File(zipPath + File.separator + "version.txt")
            val v1Val = if (confFile.exists() && confFile.isFile) {
                try {
                    // use closes the reader even when parsing throws.
                    FileReader(confFile).use { getGson().fromJson(it, LocalGameVersionInfo::class.java) }
                } catch (e: Exception) {
                    AppLogger.logErrorText(
                        "tag_game",
                        "getLocalGameInfo version fail, for ${e.message}"
                    )
                    null
                }
            } else {
                null
            }
            if (v1Val != null) {
                H5GameInfo(v1Val, gameConfig)
            } else {
                H5GameInfo(null, gameConfig)
            }
        } else {
            H5GameInfo(null, gameConfig)
        }
    }

    /**
     * The subclass keeps the generic type at runtime so that Gson can build HashMap<Int,
     * List<String>>, converting the JSON keys to Int.
     */
    private class ConfigMapTypeToken : TypeToken<HashMap<Int, List<String>>>()

    /**
     * CONFIG_UPDATE_INTERVAL serves as the full-fetch age limit, the per-type age limit and the
     * refresh timer delay.
     */
    companion object {
        // 15 minutes
        private const val CONFIG_UPDATE_INTERVAL = 900000L
    }
}
