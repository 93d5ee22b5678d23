package search

import com.lanlatix.frame.mvvm.livedata.EventLiveData
import com.lanlatix.weparty.module.profile.data.SearchResultItem

/**
 * Each emission carries one SearchResultItem, not a list.
 */
interface SearchResultProvider {
    val results: EventLiveData<SearchResultItem>
}
