/*
 * Fetches, parses and caches per-user decoration settings (avatar frames, chat bubbles, game
 * switches and similar), keyed by user id and decoration type. Each public lookup first checks an
 * in-memory LRU cache whose entries count as fresh for ten minutes, then asks the user API for
 * only the missing or stale entries. Raw config strings go through parseDecorConfig to become
 * typed DecorItem objects. cacheDecor stores each result, and whenever a stored item is new or its
 * content changed, it tells registered DecorDataListener instances through the frame's listener
 * mechanism.
 */
package com.lanlatix.weparty.profile.decorate.manager

import android.os.SystemClock
import android.util.Log
import android.util.LruCache
import app.network.response.BaseResponse
import app.user.api.UserApi
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.data.json.getGson
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.frame.util.toIntSafely
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.decorate.data.AvatarFrame
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import com.lanlatix.weparty.module.room.RoomModule
import com.google.gson.reflect.TypeToken
import decor.model.ArraignmentDecor
import decor.model.AvatarFrameConfig
import decor.model.ChatBubbleConfig
import decor.model.DecorItem
import decor.model.EmptyDecor
import decor.model.GameDecor
import decor.model.GameDecorConfig
import decor.model.HighPotentialVibrationPromptDecor
import decor.model.HomeDynamicConfig
import decor.model.HomeDynamicDecor
import decor.model.ImLevelLimitDecor
import decor.model.LanguageTextTranslateDecor
import decor.model.LanguageVoiceTranslateDecor
import decor.model.LudoQuickPlayDecor
import decor.model.MessageBubble
import decor.model.MomentBgConfig
import decor.model.MomentBgDecor
import decor.model.RankTopUser
import decor.model.RoomGiftLevelUpSpeedUp
import decor.model.RoomMemberInfoCardConfig
import decor.model.RoomMemberInfoCardDecor
import decor.model.TeenPattiDecor
import decor.model.UserRippleConfig
import decor.model.UserRippledDecor
import game.config.model.UserBatchCommonConfigReq
import game.config.model.UserConfigRes
import game.config.model.UserConfigUpdateReq
import java.util.EnumMap
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import platform.ApiResult
import profile.decor.DecorDataListener

/**
 * A single instance is shared through the lazy userDecorManager property at the bottom. launch is
 * called directly in putUserConfigs, which relies on BaseFrame providing the coroutine scope.
 */
class UserDecorManager : BaseFrame<DecorDataListener>(), IUserDecorManager {
    companion object {
        /**
         * 600,000 ms, or ten minutes, measured against SystemClock.elapsedRealtime, so changes to
         * the wall clock do not affect freshness.
         */
        const val CACHE_EXPIRE_TIME = 1000L * 60 * 10
    }

    /**
     * Holds one EnumMap per uid. The LRU limit of 200 counts uids, not individual items, because
     * LruCache counts each entry as 1 by default.
     */
    val cache =
        LruCache<Long, EnumMap<DecorType, DecorItem>>(200)

    /**
     * Resolved on first use, so the App network service must be ready before the first request is
     * made.
     */
    private val profileHttpService by lazy {
        App.instance.networkService.getService(UserApi::class.java)
    }

    /**
     * Returns a cached item if it is still fresh. Otherwise it makes one network request for this
     * single type, parses the answer and caches it. A Failure is returned unchanged and nothing is
     * cached.
     */
    override suspend fun getDecor(
        uid: Long,
        decorType: DecorType,
        useCache: Boolean
    ): ApiResult<DecorItem> {
        if (useCache) {
            val cachedDecorMap = cache[uid]
            val cachedDecor = cachedDecorMap?.get(decorType)
            if (cachedDecor != null) {
                // expireTime holds the elapsedRealtime at which cacheDecor stored the item. For
                // example, an item stored at 1,000,000 ms is still served at 1,599,999 ms but is
                // refetched at 1,600,000 ms.
                if (SystemClock.elapsedRealtime() - cachedDecor.expireTime < CACHE_EXPIRE_TIME) {
                    return ApiResult.Success(cachedDecor)
                }
            }
        }

        // Also reached when useCache is false, or when the cached item is missing or stale.
        val result = profileHttpService.getUserConfig(uid, listOf(decorType.value))
        return when (result) {
            is ApiResult.Failure -> result
            is ApiResult.Success -> {
                val resp = result.value.data
                val struct = resp?.configs?.get(decorType.value)
                // A missing timestamp becomes 0. Only the USER_ROOM_GIFT_LEVEL_UP_SPEEDUP branch
                // of parseDecorConfig reads it.
                val ts = resp?.ts ?: 0
                val decorItem = parseDecorConfig(decorType, struct, ts)
                cacheDecor(uid, decorType, decorItem)
                ApiResult.Success(decorItem)
            }
        }
    }

    /**
     * Never reads the cache. The answer depends only on the DELETE_ACCOUNT key of the returned
     * configs, whatever decorType was requested.
     */
    override suspend fun deleteAccount(
        uid: Long,
        decorType: DecorType,
        useCache: Boolean
    ): ApiResult<Boolean> {
        val result = profileHttpService.getUserConfig(uid, listOf(decorType.value))
        return when (result) {
            is ApiResult.Failure -> result
            is ApiResult.Success -> {
                val resp = result.value.data
                val configString = resp?.configs
                // No configs at all counts as true.
                if (configString == null || configString.isEmpty()) {
                    ApiResult.Success(true)
                } else {
                    // True unless the DELETE_ACCOUNT entry is exactly "1". An absent key gives
                    // null, and null != "1", so that also yields true.
                    ApiResult.Success(configString[DecorType.DELETE_ACCOUNT.value] != "1")
                }
            }
        }
    }

    /**
     * Splits the requested types into fresh cache hits and types that must be fetched, then
     * fetches all of the latter in one request and merges the two. For example, with {A, B}, where
     * A is fresh and B is stale, only B is requested and the result holds both.
     */
    override suspend fun getDecors(
        uid: Long,
        decorTypes: Set<DecorType>,
        useCache: Boolean
    ): ApiResult<Map<DecorType, DecorItem>> {
        // requestTypes gathers the types to fetch, and decorMap collects the answer from both the
        // cache and the network.
        val requestTypes = mutableSetOf<DecorType>()
        val decorMap = HashMap<DecorType, DecorItem>()
        if (useCache) {
            for (t in decorTypes) {
                val cachedDecorItem = cache[uid]?.get(t)
                if (cachedDecorItem != null) {
                    if (SystemClock.elapsedRealtime() - cachedDecorItem.expireTime < CACHE_EXPIRE_TIME) {
                        decorMap[t] = cachedDecorItem
                    } else {
                        requestTypes.add(t)
                    }
                } else {
                    requestTypes.add(t)
                }
            }
            // Every type was a fresh hit, so no request is made. An empty decorTypes set also ends
            // here, with an empty map.
            if (decorTypes.size == decorMap.size) {
                return ApiResult.Success(decorMap)
            }
        } else {
            // With the cache off, every requested type is fetched, including ones that are cached
            // and fresh.
            requestTypes.addAll(decorTypes)
        }

        val result =
            profileHttpService.getUserConfig(uid, requestTypes.map { it.value })
        return when (result) {
            is ApiResult.Failure -> result
            is ApiResult.Success -> {
                val resp = result.value.data
                // A type missing from the response is parsed from null, becomes EmptyDecor.EMPTY
                // and is still cached. This keeps it from being requested again for ten minutes.
                requestTypes.forEach { type ->
                    val struct = resp?.configs?.get(type.value)
                    val ts = resp?.ts ?: 0
                    val decorItem = parseDecorConfig(type, struct, ts)
                    decorMap[type] = decorItem
                    cacheDecor(uid, type, decorItem)
                }
                ApiResult.Success(decorMap)
            }
        }
    }

    /**
     * Parses a config string the caller already holds, instead of calling the network. The cache
     * is still checked first, so a fresh cached item takes precedence over configString.
     */
    override suspend fun getDecorWithConfigValue(
        uid: Long,
        configString: String,
        decorType: DecorType,
        useCache: Boolean
    ): ApiResult<DecorItem> {
        if (useCache) {
            val cachedDecorMap = cache[uid]
            val cachedDecor = cachedDecorMap?.get(decorType)
            if (cachedDecor != null) {
                if (SystemClock.elapsedRealtime() - cachedDecor.expireTime < CACHE_EXPIRE_TIME) {
                    return ApiResult.Success(cachedDecor)
                }
            }
        }

        // The timestamp passed is 0, the same as when a server response lacks ts.
        val decorItem = parseDecorConfig(decorType, configString, 0L)
        cacheDecor(uid, decorType, decorItem)
        return ApiResult.Success(decorItem)
    }

    /**
     * Batch form of getDecor across users for one decoration type. Fresh cached users are served
     * locally, and the rest are fetched in one batch request.
     */
    override suspend fun getBatchDecor(
        uids: Set<Long>,
        decorType: DecorType,
        useCache: Boolean
    ): ApiResult<Map<Long, DecorItem>> {
        val decorItemMap = HashMap<Long, DecorItem>()
        // Starts as every uid, and cache hits are removed from it. Only the remaining uids are
        // sent to the server.
        val requestUidSet = uids.toMutableList()
        if (useCache) {
            uids.forEach{ uid ->
                val cachedDecor = cache[uid]?.get(decorType)
                if (cachedDecor != null && SystemClock.elapsedRealtime() - cachedDecor.expireTime < CACHE_EXPIRE_TIME) {
                    decorItemMap[uid] = cachedDecor
                    requestUidSet.remove(uid)
                }
            }
        }

        // Every uid was a fresh hit, so the request is skipped.
        if (requestUidSet.isEmpty()) {
            return ApiResult.Success(decorItemMap)
        }

        val result = profileHttpService.getBatchUserCommonConfig(
            UserBatchCommonConfigReq(uids = requestUidSet, configTypes = listOf(decorType.value))
        )
        return when (result) {
            is ApiResult.Failure -> result
            is ApiResult.Success -> {
                val struct = result.value.data
                val configMap = struct?.userCommonConfigMap
                requestUidSet.forEach { uid ->
                    val s = configMap?.get(uid)?.firstOrNull { it.configType == decorType.value }
                    // The per-user configExpireTime is passed as ts. A user absent from the
                    // response gets EmptyDecor.EMPTY, which is cached like any other result.
                    val decorItem = parseDecorConfig(decorType, s?.configValue, s?.configExpireTime)
                    decorItemMap[uid] = decorItem
                    cacheDecor(uid, decorType, decorItem)
                }

                ApiResult.Success<Map<Long, DecorItem>>(decorItemMap)
            }
        }
    }

    /**
     * Returns right away. Parsing and caching run in coroutines started on this frame's scope, so
     * the cache and listeners are updated later, not before this call returns.
     */
    override fun putUserConfigs(uid: Long, configMap: Map<Int, String?>) {
        launch {
            launch {
                configMap.forEach { (t, u) ->
                    val type = DecorType.findByValue(t) ?: return@forEach
                    val decorItem = parseDecorConfig(type, u, null)
                    cacheDecor(uid, type, decorItem)
                }
            }
        }
    }

    /**
     * Sends the new value for the current user, tagged with the current room id when one exists
     * and parses as a Long. The server's answer is then cached through handleUserConfigResult.
     */
    override suspend fun updateUserConfig(
        decorType: DecorType,
        configValue: String
    ): ApiResult<Map<DecorType, DecorItem>> {
        val uid = ProfileModule.getCurrentUid()
        val req = UserConfigUpdateReq(
            configId = decorType.value,
            configValue = configValue,
            roomId = RoomModule.getRoomId()?.toLongOrNull()
        )
        val result = profileHttpService.updateCommonConfig(req)
        return handleUserConfigResult(uid, decorType, result)
    }

    /**
     * Turns the update response into a one-entry map for the given type and refreshes the cache,
     * which can notify listeners.
     */
    private suspend fun handleUserConfigResult(uid: Long, type: DecorType, result: ApiResult<BaseResponse<UserConfigRes>>)
            : ApiResult<Map<DecorType, DecorItem>> {
        return when (result) {
            is ApiResult.Failure ->  result
            is ApiResult.Success -> {
                val resp = result.value.data
                val struct = resp?.configs
                // If the response has no entry for this type, the empty string makes
                // parseDecorConfig return EmptyDecor.EMPTY.
                val decorItem = parseDecorConfig(type, struct?.get(type.value) ?: "", 0L)
                cacheDecor(uid, type, decorItem)
                cacheDecor(uid, type, decorItem)
                ApiResult.Success(mutableMapOf(type to decorItem))
            }
        }
    }

    /**
     * Maps a raw server string to the typed DecorItem for decorType. JSON-based types fall back to
     * EmptyDecor.EMPTY when Gson throws or yields null. Numeric types read the string as an
     * integer flag or level.
     */
    private suspend fun parseDecorConfig(
        decorType: DecorType,
        config: String?,
        ts: Long?
    ): DecorItem {
        // Null or empty input returns right away, without switching dispatchers.
        if (config.isNullOrEmpty()) {
            return EmptyDecor.EMPTY
        }
        // Gson parsing runs on the IO dispatcher, so callers must be in a coroutine and resume
        // after the switch back.
        return withContext(Dispatcher.IO){
            when(decorType) {
                DecorType.AVATAR_FRAME -> {
                    // The same try, log and null pattern repeats in each JSON branch below. A
                    // malformed string is logged under tag_gson and does not throw to the caller.
                    val avatarFrame = try {
                        getGson().fromJson<AvatarFrame>(config, object : TypeToken<AvatarFrame>() {}.type)
                    } catch (e: Exception) {
                        Log.e("tag_gson", "froJsonErrorNull, e:$e")
                        null
                    }
                    avatarFrame?.let {
                        AvatarFrameConfig(
                            it.url,
                            it.scaleRatio,
                            it.extraConfig,
                            it.newDynamicResourceUrl,
                            it.newAnimType
                        )
                    } ?: EmptyDecor.EMPTY
                }
                DecorType.HIGH_POTENTIAL_VIBRATION_PROMPT -> {
                    // toIntSafely is called with 0 as its argument, which these branches use as
                    // the value for input that does not parse.
                    HighPotentialVibrationPromptDecor(config.toIntSafely(0))
                }
                DecorType.USER_ROOM_GIFT_LEVEL_UP_SPEEDUP -> {
                    val rankTopUser = try {
                        getGson().fromJson<RoomGiftLevelUpSpeedUp>(config, object : TypeToken<RoomGiftLevelUpSpeedUp>() {}.type)
                    } catch (e: Exception) {
                        Log.e("tag_gson", "froJsonErrorNull, e:$e")
                        null
                    }
                    // Unlike the other JSON branches, this one still builds a RankTopUser when
                    // parsing fails, with a null payload. A null ts is replaced by the current
                    // wall-clock time.
                    RankTopUser(rankTopUser,  ts ?: System.currentTimeMillis())
                }
                DecorType.IM_LEVEL_LIMIT -> {
                    // Non-numeric text becomes 0. For example, "abc" gives ImLevelLimitDecor(0),
                    // while "5" gives level 5.
                    ImLevelLimitDecor(config.toIntOrNull() ?: 0)
                }
                DecorType.LUDO_QUICK_PLAY -> {
                    LudoQuickPlayDecor(config.toIntOrNull() ?: 0)
                }
                DecorType.FISHING_GAME -> {
                    val fishingConfig =  try {
                        getGson().fromJson<GameDecorConfig>(config, object : TypeToken<GameDecorConfig>() {}.type)
                    } catch (e: Exception) {
                        Log.e("tag_gson", "froJsonErrorNull, e:$e")
                        null
                    }
                    fishingConfig?.let {
                        // The enabled field is true only when it reads as exactly 1. For example,
                        // "1" enables the game, while "0", "2" or text does not.
                        GameDecor(it.enabled.toIntSafely(0) == 1, it.extraConfig)
                    } ?: EmptyDecor.EMPTY
                }
                DecorType.PYRAMID_SLOTS -> {
                    val slotsConfig =  try {
                        getGson().fromJson<GameDecorConfig>(config, object : TypeToken<GameDecorConfig>() {}.type)
                    } catch (e: Exception) {
                        Log.e("tag_gson", "froJsonErrorNull, e:$e")
                        null
                    }
                    slotsConfig?.let {
                        GameDecor(it.enabled.toIntSafely(0) == 1, it.extraConfig)
                    } ?: EmptyDecor.EMPTY
                }
                DecorType.TEEN_PATTI -> {
                    TeenPattiDecor(config.toIntSafely(0) == 1)
                }
                DecorType.VOICE_TRANSLATE -> {
                    LanguageVoiceTranslateDecor(config.toIntSafely(0) == 1)
                }
                DecorType.TEXT_TRANSLATE -> {
                    LanguageTextTranslateDecor(config.toIntSafely(0) == 1)
                }
                DecorType.IS_ARRAIGNMENT -> {
                    // The test here is inverted: the flag is true when the value reads as 0.
                    ArraignmentDecor(config.toIntSafely(0) == 0)
                }
                DecorType.MOMENT_BG -> {
                    val momentBgConfig = try {
                        getGson().fromJson<MomentBgConfig>(config, object : TypeToken<MomentBgConfig>() {}.type)
                    } catch (e: Exception) {
                        Log.e("tag_gson", "froJsonErrorNull, e:$e")
                        null
                    }
                    momentBgConfig?.let {
                        MomentBgDecor(url = it.url)
                    } ?: EmptyDecor.EMPTY
                }
                DecorType.CHAT_BUBBLE -> {
                    val chatBubble = try {
                        getGson().fromJson<ChatBubbleConfig>(config, object : TypeToken<ChatBubbleConfig>() {}.type)
                    } catch (e: Exception) {
                        Log.e("tag_gson", "froJsonErrorNull, e:$e")
                        null
                    }
                    chatBubble?.let {
                        MessageBubble(it.url, it.scaleRatio)
                    } ?: EmptyDecor.EMPTY
                }
                DecorType.HOME_DYNAMIC -> {
                    val homeDynamicConfig = try {
                        getGson().fromJson<HomeDynamicConfig>(config, object : TypeToken<HomeDynamicConfig>() {}.type)
                    } catch (e: Exception) {
                        Log.e("tag_gson", "froJsonErrorNull, e:$e")
                        null
                    }
                    homeDynamicConfig?.let {
                        HomeDynamicDecor(it.url, it.scaleRatio, it.subResourceUrl)
                    } ?: EmptyDecor.EMPTY
                }

                DecorType.INFORMATION_CARD -> {
                    val informationCardConfig = try {
                        getGson().fromJson<RoomMemberInfoCardConfig>(config, object : TypeToken<RoomMemberInfoCardConfig>() {}.type)
                    } catch (e: Exception) {
                        Log.e("tag_gson", "froJsonErrorNull, e:$e")
                        null
                    }
                    informationCardConfig?.let {
                        RoomMemberInfoCardDecor(it.subResourceUrl, it.url, it.scaleRatio)
                    } ?: EmptyDecor.EMPTY
                }

                DecorType.MIC_VOICEPRINT -> {
                    val userRippleConfig = try {
                        getGson().fromJson<UserRippleConfig>(config, object : TypeToken<UserRippleConfig>() {}.type)
                    } catch (e: Exception) {
                        Log.e("tag_gson", "froJsonErrorNull, e:$e")
                        null
                    }
                    userRippleConfig?.let {
                        UserRippledDecor(it.url, it.scaleRatio)
                    } ?: EmptyDecor.EMPTY
                }
                else -> {
                    // DecorType values with no branch above parse to EmptyDecor.EMPTY.
                    EmptyDecor.EMPTY
                }
            }
        }
    }

    /**
     * Each call passes one user's changes. cacheDecor sends a map with a single uid and a single
     * type.
     */
    private fun notifyDecorChanged(map: Map<Long, Map<DecorType, DecorItem>>) {
        notifyListeners {
            it.onDecorsLoaded(map)
        }
    }

    /**
     * Stores decor under uid and type, stamps it with the current elapsedRealtime as its freshness
     * time, and notifies listeners only when the item is new or its content differs from the
     * previous one.
     */
    private fun cacheDecor(uid: Long, type: DecorType, decor: DecorItem) {
        // LruCache.get also marks this uid as most recently used, which protects it from eviction.
        var cachedDecorMap = cache[uid]
        if (cachedDecorMap == null) {
            cachedDecorMap = EnumMap(DecorType::class.java)
            cache.put(uid, cachedDecorMap)
        }
        val oldDecor = cachedDecorMap[type]
        // This sets the timestamp on the decor object that is passed in, which is the same object
        // returned to the caller and stored in the map.
        decor.expireTime = SystemClock.elapsedRealtime()
        cachedDecorMap[type] = decor
        // isContentSame is the test for change. A refetch that returns equal content refreshes the
        // timestamp but sends no notification.
        if (oldDecor == null || !oldDecor.isContentSame(decor)) {
            notifyDecorChanged(hashMapOf(uid to EnumMap<DecorType, DecorItem>(DecorType::class.java).apply { put(type, decor) }))
        }
    }
}

/**
 * Created on first access. Kotlin's default lazy is synchronized, so concurrent first callers get
 * the same instance.
 */
val userDecorManager: IUserDecorManager by lazy { UserDecorManager() }
