/*
 * Loads a user's decoration summary and per-type decoration item lists from a remote service on
 * the IO dispatcher, and publishes them through event live data. Item lists are grouped by level;
 * each level known to LevelTag gets a title row before its sorted items, and other levels are
 * appended without a title. Built lists are cached in memory per type. A mutex makes item loads
 * run one at a time, so the shared itemList, titleIndexes and cache are rebuilt by only one call
 * at once.
 */
package com.lanlatix.weparty.decoration.viewmodel

import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.mvvm.livedata.EventLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.decoration.data.BaseDecorationItemData
import com.lanlatix.weparty.module.decoration.data.DecorationSummaryInfo
import com.lanlatix.weparty.module.decoration.data.DecorationSystemKindItemData
import com.lanlatix.weparty.module.decoration.data.DecorationSystemKindTitleData
import com.lanlatix.weparty.module.medal.data.LevelTag
import decoration.outfit.DecorationOutfitApi
import decoration.tags.DecorationResources
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import platform.ApiResult

class DecorationViewModel: BaseViewModel() {
    private val decorationRemoteService by lazy {
        App.instance.networkService.getService(DecorationOutfitApi::class.java)
    }

    /**
     * Keyed by type; holds the final list exactly as posted, including the copied entries at the
     * front.
     */
    private val itemCached: MutableMap<Int, List<BaseDecorationItemData>> = mutableMapOf()
    val itemLiveData = EventLiveData<List<BaseDecorationItemData>>()
    val summaryLiveData = EventLiveData<DecorationSummaryInfo?>()
    /**
     * Positions of the title rows in the most recently built itemList, refilled on every
     * successful or cached load.
     */
    val titleIndexes = mutableListOf<Int>()
    private val itemList = mutableListOf<BaseDecorationItemData>()
    private val itemMutex = Mutex()

    /**
     * Any non-success result posts null, so observers must handle a missing summary.
     */
    fun getDecorationSummaryByUid(uid: Long) {
        viewModelScope.launch(Dispatcher.io) {
            when (val result = decorationRemoteService.getSummary(uid)) {
                is ApiResult.Success -> {
                    summaryLiveData.post(result.response.data)
                }
                else -> {
                    summaryLiveData.post(null)
                }
            }
        }
    }

    fun getDecorationItemList(uid:Long, type: Int) {
        viewModelScope.launch(Dispatcher.io) {
            itemMutex.withLock {

            // A cache hit skips the network entirely and replays the stored list unchanged.
            val cached = itemCached[type]
            if (cached != null) {
                itemList.clear()
                itemList.addAll(cached.toList())

                titleIndexes.clear()
                itemList.forEachIndexed { index, item ->
                    if (item is DecorationSystemKindTitleData) {
                        titleIndexes.add(index)
                    }
                }

                // A copy of itemList is posted on every call, so observers do not see it
                // change when a later load refills it.
                itemLiveData.post(itemList.toList())
                // Leaving the coroutine from inside withLock still releases the mutex.
                return@launch
            }

            when (val result = decorationRemoteService.getGoodsItems(uid, type)) {
                is ApiResult.Success -> {
                    // A null payload becomes an empty list, which is then cached like any other
                    // success.
                    val data = result.response.data ?: emptyList()
                    // Groups go into a LinkedHashMap in insertion order, so they are visited from
                    // the highest level down; levels 1, 3, 2 come out as 3, 2, 1.
                    val items = data.sortedByDescending {
                        it.level
                    }
                    val groups = mutableMapOf<Int, MutableList<DecorationSystemKindItemData>>()
                    items.forEach {
                        groups.getOrPut(it.level) { mutableListOf() }.add(it)
                    }
                    val result = mutableListOf<BaseDecorationItemData>()
                    groups.forEach { (level, items) ->
                        if (LevelTag.fromLevel(level) != null) {
                            // Each item is paired with its position in the stable level sort.
                            // Items are ordered by status descending, then sort ascending, then
                            // that position for ties. For example, A(status 0, sort 1), B(1, 5)
                            // and C(1, 2) end up as C, B, A. goodsType and itemGroup are set on
                            // the items in place.
                            val values = items.mapIndexed { t, u ->
                                u.goodsType = type
                                u.itemGroup = level
                                t to u
                            }.sortedWith(
                                    compareByDescending<Pair<Int,DecorationSystemKindItemData>>{
                                        it.second.status
                                    }.thenBy {
                                        it.second.sort
                                    }.thenBy {
                                        it.first
                                    }
                            ).map {
                                it.second
                            }
                            // The title carries the count of items with nonzero status and the
                            // total count in that level.
                            val title = DecorationSystemKindTitleData(
                                DecorationResources.getLevelTagTitle(level),
                                level,
                                values.count { it.status != 0 },
                                items.size
                            )
                            result.add(title)
                            result.addAll(values)
                        } else {
                            // Levels without a tag keep their fetched order, and their goodsType
                            // is left untouched.
                            items.forEach {
                                it.itemGroup = level
                            }
                            result.addAll(items)
                        }
                    }

                    // Every status-1 item is duplicated with status 0 and placed at the front. The
                    // title indexes below are computed after this step, so they already account
                    // for the shift.
                    val used = result.filterIsInstance<DecorationSystemKindItemData>()
                        .filter { it.status == 1 }
                        .map { it.copy(status = 0) }

                    itemList.clear()
                    itemList.addAll(used + result)

                    titleIndexes.clear()
                    itemList.forEachIndexed { index, item ->
                        if (item is DecorationSystemKindTitleData) {
                            titleIndexes.add(index)
                        }
                    }

                    // A snapshot is stored so that later clears of itemList leave the cache
                    // intact.
                    itemCached[type] = itemList.toList()

                    itemLiveData.post(itemList.toList())
                }
                else -> {
                    // itemList and titleIndexes keep their previous contents here.
                    itemLiveData.post(emptyList())
                    // A failure is not cached, so this type is requested again on the next
                    // load.
                    itemCached.remove(type)
                }
            }
            }
        }
    }
}
