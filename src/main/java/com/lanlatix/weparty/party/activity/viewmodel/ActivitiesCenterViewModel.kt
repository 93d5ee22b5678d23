/*
 * Backs an activities list screen: loadMoreRoomList fetches pages from activitiesManager, sorts
 * unfinished records into ordinary and active lists that persist across pages, and
 * postCombinedList publishes them through activitiesLiveData. The view model registers with
 * activitiesManager for its whole lifetime, and items passed to setItems go out through
 * roomListLiveData. setCategory, reset and toggleExpanded each change what the next published list
 * contains.
 */
package com.lanlatix.weparty.party.activity.viewmodel

import activities.item.ActivitiesExpandItemData as ActivitiesExpandItem
import activities.item.ActivitiesListItemData as ActivitiesListItem
import activities.item.DiffItem
import activity.list.data.ActivitiesCenterCategory
import activity.list.data.ActivitiesCenterItemData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.listview.api.ListContract
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.frame.network.data.NetworkResultNullError
import com.lanlatix.weparty.party.activity.manager.activitiesManager
import kotlinx.coroutines.launch
import platform.ApiResult

class ActivitiesCenterViewModel : BaseViewModel(), ListContract {
    /**
     * Category 0 is sent to the server as is and also turns off the expand section in
     * postCombinedList.
     */
    private var category = 0
    /**
     * Last page number the server reported; the next load asks for page + 1, so the 0 set by reset
     * makes it fetch page 1.
     */
    private var page = 0
    /**
     * Both lists accumulate across pages until reset; rooms hold non-active records and
     * featuredRooms hold active ones.
     */
    private var rooms = mutableListOf<DiffItem>()
    private var featuredRooms = mutableListOf<DiffItem>()
    val roomListLiveData: LiveData<List<ActivitiesCenterCategory>> = MutableLiveData<List<ActivitiesCenterCategory>>()
    val activitiesLiveData: LiveData<ApiResult<List<DiffItem>>> = MutableLiveData<ApiResult<List<DiffItem>>>()
    /**
     * One shared expand item, so its state survives reloads and is reused in each combined list
     * built with a category.
     */
    private val expanded = ActivitiesExpandItem(false)

    /**
     * Only stores the value; lists already loaded stay until reset clears them and reloads.
     */
    fun setCategory(category: Int) {
        this.category = category
    }

    fun reset() {
        page = 0
        rooms.clear()
        featuredRooms.clear()
        loadMoreRoomList()
    }

    init {
        activitiesManager.register(this)
    }

    override fun onCleared() {
        super.onCleared()
        activitiesManager.unregister(this)
    }

    override fun setItems(items: List<ActivitiesCenterCategory>) {
        roomListLiveData.send(items)
    }

    /**
     * On failure with data already loaded, the current list is posted again, so observers keep it
     * instead of seeing an error. Example: with page 0 it requests page 1 of size 20; if the
     * server answers current = 1, the next call asks for page 2. Finished records are dropped, so
     * a page of only finished records with nothing accumulated yields an empty success.
     */
    fun loadMoreRoomList() {
        viewModelScope.launch {
            val result = activitiesManager.loadActivities(category, page + 1, 20, 0)
            if (result is ApiResult.Failure) {
                if (rooms.isEmpty() && featuredRooms.isEmpty()) {
                    activitiesLiveData.send(result)
                } else {
                    postCombinedList(rooms, featuredRooms)
                }
            } else if (result is ApiResult.Success) {
                val data = result.data
                page = data.current
                data.records.forEach {
                    if (!it.finished) {
                        if (!it.isActive) {
                            rooms.add(ActivitiesListItem(it))
                        } else {
                            featuredRooms.add(ActivitiesListItem(it))
                        }
                    }
                }
                if (rooms.isEmpty() && featuredRooms.isEmpty()) {
                    activitiesLiveData.send(ApiResult.Success(emptyList()))
                } else {
                    postCombinedList(rooms, featuredRooms)
                }
            }
        }
    }

    fun toggleExpanded() {
        expanded.isExpand = !expanded.isExpand
        postCombinedList(rooms, featuredRooms)
    }

    /**
     * Order is rooms, then the expand item, then featured rooms; with two rooms, three featured
     * and category 3, collapsed gives three items and expanded gives six.
     */
    private fun postCombinedList(rooms: List<DiffItem>, featuredRooms: List<DiffItem>) {
        val list = mutableListOf<DiffItem>()
        list.addAll(rooms)
        // With a category selected, featured rooms sit behind the expand item and show only when expanded
        if (category != 0) {
            list.add(expanded)
            if (expanded.isExpand) {
                list.addAll(featuredRooms)
            }
        }
        val listSuccess: ApiResult<List<DiffItem>> = ApiResult.Success(list)
        activitiesLiveData.send(listSuccess)
    }

    /**
     * Uses fixed arguments, independent of category and page; any failure is replaced by
     * NetworkResultNullError before it reaches liveData.
     */
    private fun getActivitiesRoomList(liveData: ObservableLiveData<ApiResult<List<ActivitiesCenterItemData>>>) {
        viewModelScope.launch {
            val result = activitiesManager.loadActivities(2, 1, 10, 0)
            if (result is ApiResult.Failure) {
                liveData.send(ApiResult.Failure(NetworkResultNullError()))
            } else if (result is ApiResult.Success) {
                liveData.send(ApiResult.Success(result.data.records))
            }
        }
    }

    companion object {}
}
