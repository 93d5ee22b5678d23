/*
 * Keeps two paginated YouTube video lists, a plain feed and keyword search results, and publishes
 * whichever one is active through resultLiveData as a pair of a state code and the list. A
 * non-empty searchKeyword selects the search list. Each list has its own page token, has-more
 * flag, item list and set of seen ids, so paging one never disturbs the other. A reload resets
 * that state and then fetches the first page, and each later call fetches the next page and
 * appends to the list.
 */
package com.lanlatix.weparty.youtube.viewmodel

import androidx.lifecycle.MutableLiveData
import app.youtube.item.YoutubeVideoListItemData as YoutubeVideoListItem
import service.YoutubeHttpService
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.youtube.data.YoutubeVideoData
import com.lanlatix.weparty.module.youtube.data.YoutubeVideoListReq
import kotlinx.coroutines.launch
import platform.ApiResult

class YoutubeVideoListViewModel : BaseViewModel() {

    /**
     * Page token for the plain list; null asks the service for the first page.
     */
    private var nextPageToken: String? = null

    /**
     * The selected video id, used to mark matching items as selected when later pages arrive.
     */
    var currentVideoId:String? = null
    private var searchNextPageToken: String? = null

    private val youtubeHttpService: YoutubeHttpService by lazy {
        App.instance.networkService.getService(YoutubeHttpService::class.java)
    }

    /**
     * State codes sent as the first element of each pair on resultLiveData.
     */
    companion object {
        const val PAGE_SIZE = 20L
        private const val STATE_CONTENT = 0
        private const val STATE_EMPTY = 1
        private const val STATE_NO_SEARCH_RESULT = 2
        private const val STATE_ERROR = 3
    }
    private var videoHasMore = true
    private val videoItems = mutableListOf<YoutubeVideoListItem>()
    /**
     * Ids already in videoItems, used to drop repeated videos returned by later pages.
     */
    private val loadedVideoIds = hashSetOf<String>()
    private var searchKeyword: String = ""

    fun hasSearchKeyword() = searchKeyword.isNotEmpty()
    private var searchHasMore = true
    private val searchItems = mutableListOf<YoutubeVideoListItem>()
    private val searchVideoIds = hashSetOf<String>()
    /**
     * Each pair carries the live mutable list, not a copy, so later loads change the list a
     * consumer already holds.
     */
    val resultLiveData =
        MutableLiveData<Pair<Int, List<YoutubeVideoListItem>>>()

    /**
     * Marks the matching video as selected in both lists, so switching modes keeps the mark, then
     * posts only the active list again.
     */
    fun selectVideo(videoData: YoutubeVideoData) {
        currentVideoId = videoData.videoId
          searchItems.forEach {
                it.isSelected = it.data.videoId == videoData.videoId
            }
            videoItems.forEach {
                it.isSelected = it.data.videoId == videoData.videoId
            }
        if(hasSearchKeyword()){
            resultLiveData.postState(
                if (searchItems.isEmpty()) {
                    Pair(STATE_NO_SEARCH_RESULT, searchItems)
                } else {
                    Pair(STATE_CONTENT, searchItems)
                })
        }else{
            resultLiveData.postState(
                if (videoItems.isEmpty()) {
                    Pair(STATE_EMPTY, videoItems)
                } else {
                    Pair(STATE_CONTENT, videoItems)
                })
        }

    }

    /**
     * With no argument it reloads the current keyword, and an empty keyword leaves search mode
     * instead.
     */
    fun loadSearchVideoList(keyWord: String = this.searchKeyword) {
        if (keyWord.isEmpty()) {
            cancelSearch()
            return
        }
        // The reset happens inside this coroutine, and loadMoreSearchResult then starts its own
        // coroutine, which reads the new keyword and the cleared token.
        viewModelScope.launch {
            this@YoutubeVideoListViewModel.searchKeyword = keyWord
            searchNextPageToken = null
            searchHasMore = true
            searchItems.clear()
            searchVideoIds.clear()
            loadMoreSearchResult()
        }
    }

    fun loadVideoList() {
        viewModelScope.launch {
            nextPageToken = null
            videoHasMore = true
            videoItems.clear()
            loadedVideoIds.clear()
            loadMore()
        }
    }

    /**
     * Requests the next page of the plain list (keyword "") from nextPageToken and appends any new
     * videos.
     */
    fun loadMore() {
        viewModelScope.launch {
            when (
                val result = youtubeHttpService.getVideoList(
                    YoutubeVideoListReq(
                        pageToken = nextPageToken,
                        pageSize = PAGE_SIZE,
                        keyWord = "",
                    )
                )
            ) {
                is ApiResult.Success -> {
                    val nextToken = result.value.data?.nextPageToken
                    val incomingVideos = result.value.data?.videoList
                        ?.filterNot { loadedVideoIds.contains(it.videoId) }
                    // Paging stops when the page adds nothing new or has no next token: for
                    // example, 20 videos with 5 already seen add 15, but a null token still sets
                    // videoHasMore to false.
                    videoHasMore = !(incomingVideos.isNullOrEmpty() || nextToken.isNullOrEmpty())
                    loadedVideoIds.addAll(incomingVideos.orEmpty().map { it.videoId })
                    videoItems.addAll(
                        incomingVideos.orEmpty().map {
                            YoutubeVideoListItem(it, it.videoId == currentVideoId)
                        }
                    )
                    nextPageToken = nextToken
                }
                else -> {
                    // A failure posts STATE_ERROR only when nothing is loaded yet; otherwise it
                    // falls through and posts the list unchanged.
                    if (videoItems.isEmpty()) {
                        resultLiveData.postState(Pair(STATE_ERROR, listOf()))
                        return@launch
                    }
                }
            }
            resultLiveData.postState(
                if (videoItems.isEmpty()) {
                    Pair(STATE_EMPTY, videoItems)
                } else {
                    Pair(STATE_CONTENT, videoItems)
                }
            )
        }
    }

    // Pagination state of the search results while a keyword is set, else of the plain list
    fun hasMore(): Boolean = if (hasSearchKeyword()) searchHasMore else videoHasMore

    fun loadMoreSearchResult() {
        viewModelScope.launch {
            // The keyword is captured before the request so the response can be checked against
            // the keyword current when it returns.
            val requestKeyword = searchKeyword
            when (
                val result = youtubeHttpService.getVideoList(
                    YoutubeVideoListReq(
                        pageToken = searchNextPageToken,
                        pageSize = PAGE_SIZE,
                        keyWord = requestKeyword,
                    )
                )
            ) {
                is ApiResult.Success -> {
                    // The user searched again or cancelled while this request ran, so this page
                    // belongs to an old keyword and is dropped.
                    if (requestKeyword != searchKeyword) {
                        return@launch
                    }
                    val nextToken = result.value.data?.nextPageToken
                    val incomingVideos = result.value.data?.videoList
                        ?.filterNot { searchVideoIds.contains(it.videoId) }
                    searchHasMore = !(incomingVideos.isNullOrEmpty() || nextToken.isNullOrEmpty())
                    searchVideoIds.addAll(incomingVideos.orEmpty().map { it.videoId })
                    searchItems.addAll(
                        incomingVideos.orEmpty().map {
                            YoutubeVideoListItem(it, it.videoId == currentVideoId)
                        }
                    )
                    searchNextPageToken = nextToken
                }
                else -> {
                    // As with the plain list, an error is shown only when no search results exist
                    // yet.
                    if (searchItems.isEmpty()) {
                        resultLiveData.postState(Pair(STATE_ERROR, searchItems))
                        return@launch
                    }
                }
            }
            resultLiveData.postState(
                if (searchItems.isEmpty()) {
                    Pair(STATE_NO_SEARCH_RESULT, searchItems)
                } else {
                    Pair(STATE_CONTENT, searchItems)
                }
            )
        }
    }

    /**
     * Clears the keyword and shows the plain list. Search items stay in memory until the next
     * search resets them.
     */
    fun cancelSearch(){
        viewModelScope.launch {
            searchKeyword = ""
            resultLiveData.postState(
                if (videoItems.isEmpty()) {
                    Pair(STATE_EMPTY, videoItems)
                } else {
                    Pair(STATE_CONTENT, videoItems)
                }
            )
        }
    }
}
