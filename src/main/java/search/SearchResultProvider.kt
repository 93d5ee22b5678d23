package search

import com.lanlatix.frame.mvvm.livedata.EventLiveData
import com.lanlatix.weparty.module.profile.data.SearchResultItem

/**
 * The search page's results: lists of users and rooms, and single users found by uid.
 */
interface SearchResultProvider {
    val results: EventLiveData<List<SearchResultItem>>
    val userAndRoomResults: EventLiveData<List<SearchResultItem>>
    val uidSearchResult: EventLiveData<SearchResultItem>
    val singleUidResult: EventLiveData<SearchResultItem>

    fun onSearchUser(ids: List<Long>)
}
