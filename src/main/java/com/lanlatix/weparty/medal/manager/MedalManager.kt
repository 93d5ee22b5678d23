package com.lanlatix.weparty.medal.manager

import android.os.Bundle
import android.os.SystemClock
import app.medal.FrameCallback
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.data.json.fromJson
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.frame.network.EventListener
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.App
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.dialogqueue.data.Priority
import com.lanlatix.weparty.medal.datasource.MedalApi
import com.lanlatix.weparty.medal.datasource.MedalLocalPrefs
import com.lanlatix.weparty.module.medal.data.MedalAchieveNotify
import com.lanlatix.weparty.module.medal.data.MedalInfoData
import com.lanlatix.weparty.module.medal.data.MedalPageInfoData
import com.lanlatix.weparty.module.message.data.CommonMessageType
import com.lanlatix.weparty.module.profile.ProfileModule
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.launch
import platform.ApiResult as NetResult

/**
 * Keeps two in-memory medal caches filled through MedalApi, listens for pushed new-medal events,
 * and queues an achievement dialog on the current BaseActivity for each notify it has not seen
 * before.
 */
class MedalManager : BaseFrame<FrameCallback>() {
    companion object {
        /**
         * Thirty minutes in milliseconds (30 × 60 × 1000 = 1,800,000), measured against
         * SystemClock.elapsedRealtime in isCacheExpired.
         */
        private const val CACHE_TTL = 30 * 60 * 1000L
    }

    /**
     * Set only when a full fetch succeeds; while it is still 0, the page cache is empty anyway, so
     * getMedalPageDataMap refetches.
     */
    private var lastCacheElapsedTime = 0L

    /**
     * Holds the whole map from the last successful full fetch; it is cleared and refilled as a
     * unit, never merged.
     */
    private val medalInfoPageCache: ConcurrentHashMap<String, Map<String, MedalPageInfoData>> by lazy {
        ConcurrentHashMap()
    }
    /**
     * Keyed by buildCacheKey (distinct medal ids joined by "_"); filled by getMedalGroupDetail and
     * emptied by every successful full fetch.
     */
    private val allMedalGroupInfoCache: ConcurrentHashMap<String, List<MedalInfoData>> by lazy {
        ConcurrentHashMap()
    }
    /**
     * Remembers notifies already turned into dialogs, so a notify arriving again (for example, in
     * a later history fetch) is not shown twice; membership uses MedalAchieveNotify equality and
     * nothing here removes entries.
     */
    private val historyAchieveSet = hashSetOf<MedalAchieveNotify>()

    private val medalHttpService: MedalApi by lazy {
        App.instance.networkService.getService(MedalApi::class.java)
    }

    private val medalAchieveNotify = object : EventListener<MedalAchieveNotify> {
        override fun getEventKey(): String = "URI_USER_NEW_MEDAL_NOTIFY"

        // Null payloads are rejected here, which is what lets onEvent take a non-null notify.
        override fun accept(notify: MedalAchieveNotify?): Boolean {
            return notify != null
        }

        override fun onEvent(notify: MedalAchieveNotify) {
            // handleMedalAchieveNotify starts its own coroutine and returns at once, so listeners
            // are told as soon as that coroutine is started.
            launch {
                handleMedalAchieveNotify(notify)
                notifyListeners { it.onActionComplete() }
            }
        }
    }

    init {
        App.instance.networkService.subscribe(medalAchieveNotify)
    }

    private fun getMedalDataSource(): MedalApi = medalHttpService

    // 精准刷新徽章，不取全局缓存
    suspend fun getMedalGroupDetail(groupId: Long?, tagId: Long?): List<MedalInfoData> {
        val result = getMedalDataSource().getNewMedalGroupDetails(groupId, tagId)
        if (result is NetResult.Success) {
            val list = result.value.data ?: emptyList()
            // Example: with tagId null and three items, only index 0 gets isSelected = true; with
            // a tagId, isSelected keeps whatever the response set.
            list.forEachIndexed { index, medalInfoData ->
                if (tagId == null) {
                    // Without a tag, only the first item is marked selected and all others
                    // are cleared.
                    medalInfoData.isSelected = index == 0
                }
            }
            // Example: ids 5, 5, 7 give "5_7", a single id 5 gives "5", so a list with the same
            // ids replaces its earlier entry.
            val newCacheKey = buildCacheKey(list)
            allMedalGroupInfoCache[newCacheKey] = list
            return list
        }
        // On failure the cache is left untouched.
        return emptyList()
    }

    private suspend fun getAllMedalInfoAndCache(groupId: Long?): List<MedalInfoData> {
        val result = getMedalDataSource().getNewMedalGroupInfoWithTab(groupId)
        if (result is NetResult.Success) {
            // The timestamp and both clears happen only on success, so a failed fetch keeps the
            // previous data and age.
            lastCacheElapsedTime = SystemClock.elapsedRealtime()

            val data = result.value.data
            // Clearing before putAll drops groups missing from the new response; the group-detail
            // cache is dropped too, since its objects may no longer match the page data.
            medalInfoPageCache.clear()
            allMedalGroupInfoCache.clear()
            if (data != null) {
                medalInfoPageCache.putAll(data)
            }
            // Flattens outer map → inner map values → each medalList into one list; this local
            // shadows the outer result.
            val result = data?.values?.flatMap { it.values }?.flatMap { it.medalList }
            return result ?: emptyList()
        }
        return emptyList()
    }

    private fun buildCacheKey(list: List<MedalInfoData>): String {
        val ids = list.map { it.medalId }.distinct()
        return when (ids.size) {
            0 -> ""
            1 -> ids.first().toString()
            else -> ids.joinToString("_")
        }
    }

    // 根据徽章id获取对应的缓存列表
    fun getMedalInfoListByMedalId(medalId: Long): List<MedalInfoData> {
        // Returns the first cached list whose key holds the id; if several keys hold it, which one
        // wins depends on map iteration order.
        allMedalGroupInfoCache.entries.forEach { (key, list) ->
            val ids = key.split("_").mapNotNull { it.toLongOrNull() }
            if (ids.contains(medalId)) {
                return list
            }
        }
        return emptyList()
    }

    /**
     * Only unseen notifies get dialogs, but every notify in the list updates the caches and the
     * local prefs below.
     */
    private fun addToHistoryAchieveQueueAndNotify(list: List<MedalAchieveNotify>) {
        val newList = mutableListOf<MedalAchieveNotify>()
        list.forEach {
            if (!historyAchieveSet.contains(it)) {
                newList.add(it)
            }
        }
        historyAchieveSet.addAll(newList)
        list.forEach {
            updateMedal(notify = it)
            MedalLocalPrefs.addNewMedalId(it.medalId)
        }
        // If no BaseActivity is current, nothing is queued, yet these notifies are already in
        // historyAchieveSet, so they will not be offered again.
        launch(Dispatcher.io()) {
            val currentActivity = AppUtil.currentActivity() as? BaseActivity
            currentActivity ?: return@launch
            // The queue tag includes the medal id, so each medal gets its own dialog entry.
            newList.forEach { notify ->
                currentActivity.enqueueDialog(
                    "Medal_Achieve_Dialog${notify.medalId}",
                    Priority.NORMAL,
                    currentActivity.supportFragmentManager,
                    (Router.getFragment("/medal_achieve") as BaseDialogFragment?)?.apply {
                        arguments = Bundle().apply {
                            putParcelable("extra_medal_info", notify)
                        }
                    },
                )
            }
        }
    }

    private suspend fun getHistoryMedalAchieveList(): List<MedalAchieveNotify> {
        val list = mutableListOf<MedalAchieveNotify>()
        val types = listOf(CommonMessageType.MedalNotice.type)
        val result = getMedalDataSource().getCommonMessagesByTypes(types, 0)
        if (result is NetResult.Success) {
            val data = result.value.data
            data?.records?.onEach { page ->
                val entity = page.content.fromJson(MedalAchieveNotify::class.java)
                entity?.let { list.add(it) }
            }
        }
        return list
    }

    suspend fun getMedalPageDataMap(groupId: Long?, userLocalCache: Boolean): Map<String, Map<String, MedalPageInfoData>> {
        // A fresh, non-empty cache is returned as a copy; otherwise the live map itself is
        // returned after a refetch, which still holds the old data if that refetch failed.
        if (userLocalCache && medalInfoPageCache.isNotEmpty() && !isCacheExpired()) {
            return medalInfoPageCache.toMap()
        }
        getAllMedalInfoAndCache(groupId)
        return medalInfoPageCache
    }

    private fun isCacheExpired(): Boolean {
        // Example: refreshed at 10,000 ms, it counts as expired from 1,810,000 ms on, since the
        // difference then reaches 1,800,000.
        return android.os.SystemClock.elapsedRealtime() - lastCacheElapsedTime >= CACHE_TTL
    }

    fun prepare() {
        launch {
            prepareInner()
        }
    }

    private suspend fun prepareInner() {
        val uid = ProfileModule.getCurrentUid()
        // Loading the caches first means the updateMedal calls for history notifies find cached
        // entries to update.
        getAllMedalInfoAndCache(uid)
        val list = getHistoryMedalAchieveList()
        if (list.isNotEmpty()) {
            addToHistoryAchieveQueueAndNotify(list)
        }
    }

    // 拿到徽章后先更新本地数据
    private fun updateMedal(notify: MedalAchieveNotify) {
        // Updates the cached MedalInfoData objects in place, so lists already handed out by the
        // getters see the change.
        launch {
            allMedalGroupInfoCache.keys.forEach { key ->
                val ids = key.split("_").mapNotNull { it.toLongOrNull() }
                if (ids.contains(notify.medalId)) {
                    allMedalGroupInfoCache[key]?.forEach {
                        if (it.medalId == notify.medalId) {
                            it.updateWithGetMedalNotify(notify)
                        }
                    }
                }
            }

            medalInfoPageCache.values.forEach { groupMap ->
                groupMap.values.forEach { groupData ->
                    for (medalInfoData in groupData.medalList) {
                        if (medalInfoData.medalId == notify.medalId) {
                            medalInfoData.updateWithGetMedalNotify(notify)
                        }
                    }
                }
            }
        }
    }

    // 点亮徽章后再拉取一次最新数据
    private fun handleMedalAchieveNotify(notify: MedalAchieveNotify) {
        launch {
            val all = getHistoryMedalAchieveList()
            // The pushed notify goes first, followed by the server history; the history set
            // filters duplicates out of the dialogs only.
            val list = mutableListOf(notify)
            list.addAll(all)
            addToHistoryAchieveQueueAndNotify(list)
        }
    }
}
