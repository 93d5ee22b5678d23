/*
 * Holds search results in event live data for the screen to observe. search sends a list of ids
 * either to a profile lookup of users only or to a combined user-and-room HTTP search, and both
 * post to userAndRoomResults. A failed call posts null. A separate lookup by uid posts one item to
 * uidSearchResult, while postResults and postResult push ready data straight to results and
 * singleUidResult. Each lookup runs in its own viewModelScope coroutine, so results arrive later
 * and in the order the calls finish.
 */
package com.lanlatix.weparty.search.viewmodel

import com.lanlatix.frame.mvvm.livedata.EventLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.SearchResultItem
import com.lanlatix.weparty.module.profile.data.UserAttr
import kotlinx.coroutines.launch
import platform.ApiResult as Result
import searchapi.SearchHttpService
import search.SearchResultProvider

class SearchViewModel : BaseViewModel(), SearchResultProvider {

    override val results = EventLiveData<List<SearchResultItem>>()

    override val userAndRoomResults = EventLiveData<List<SearchResultItem>>()

    override val uidSearchResult = EventLiveData<SearchResultItem>()

    fun postResults(results: List<SearchResultItem>) {
        emit(this.results, results)
    }

    fun postResult(item: SearchResultItem) {
        emit(singleUidResult, item)
    }

    // Type 1 searches users only; any other type searches users and rooms.
    fun search(ids: List<Long>, type: Int) {
        // An empty id list posts an empty list right away, and the search below does not run.
        if (ids.isEmpty()) {
            emit(userAndRoomResults, emptyList<SearchResultItem>())
            return
        }
        if (type == 1) {
            this.onSearchUser(ids)
        } else {
            this.searchUserAndRoom(ids)
        }
    }

    /**
     * Created on first use, so the network service is looked up only when a combined search first
     * runs.
     */
    private val searchHttpService by lazy { App.instance.networkService.getService(SearchHttpService::class.java) }

    private fun searchUserAndRoom(ids: List<Long>) {
        viewModelScope.launch {
            val result = searchHttpService.searchUserAndRoom(ids)
            if (result is Result.Success) {
                val response = result.data
                // A successful response with null data posts an empty list, so observers can tell
                // no matches (empty) from a failed request (null).
                emit(this@SearchViewModel.userAndRoomResults, response.data ?: emptyList<SearchResultItem>())
            } else {
                emit(this@SearchViewModel.userAndRoomResults, null)
            }
        }
    }

    override fun onSearchUser(ids: List<Long>) {
        viewModelScope.launch {
            val result = ProfileModule.getUsersInfoBySids(ids)
            if (result is Result.Success) {
                // Each profile is wrapped with its own uid as the item's id, keeping the order the
                // lookup returned.
                emit(userAndRoomResults, result.data.map { SearchResultItem(it.uid, it) })
            } else {
                emit(userAndRoomResults, null)
            }
        }
    }

    fun onSearchUserByUid(uid: Long) {
        viewModelScope.launch {
            // Only the basic and country attributes are requested for this single-user lookup.
            val result = ProfileModule.getUserInfoByUid(uid, false, setOf(UserAttr.Basic, UserAttr.Country))
            if (result is Result.Success) {
                val info = result.data
                emit(uidSearchResult, SearchResultItem(info.uid, info))
            } else {
                emit(uidSearchResult, null)
            }
        }
    }

    /**
     * Filled only by postResult; the uid lookup above writes to uidSearchResult instead.
     */
    override val singleUidResult = EventLiveData<SearchResultItem>()

}
