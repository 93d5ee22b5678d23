/*
 * Pages through a help list from a network service, 20 records per page, and turns the records
 * into list items with day headers. loadHelpList resets the page, day tracker, id set and
 * accumulated items, then calls loadMore. loadMore appends new items to the shared items list and
 * publishes it through helpListData. penalizeActionData separately carries one selected record for
 * a dialog.
 */
package com.lanlatix.weparty.zalrirel.viewmodel

import androidx.lifecycle.MutableLiveData
import userreport.RoomFlowStateInfo
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.zalrirel.data.UserForHelpInfo
import app.help.HelpDetailItemData
import app.help.HelpItemBase
import app.help.HelpTimeItemData
import kotlinx.coroutines.launch
import platform.ApiResult as Result

class HelpListViewModel : BaseViewModel() {
    /**
     * Carries over between pages, so a page whose first record has the same day as the previous
     * page's last record gets no repeated header.
     */
    private var lastDay = 0L

    private val helpListHttpService: RoomFlowStateInfo by lazy {
        App.instance.networkService.getService(RoomFlowStateInfo::class.java)
    }

    private var page = 1L
    var hasMore = true
        private set

    private val items = mutableListOf<HelpItemBase>()

    private val loadedIds = HashSet<Long>()

    val helpListData = MutableLiveData<List<HelpItemBase>?>()

    val penalizeActionData = MutableLiveData<UserForHelpInfo?>()

    fun showPenalizeActionDialog(info: UserForHelpInfo) {
        viewModelScope.launch {
            penalizeActionData.setLiveData(info)
        }
    }

    fun loadHelpList() {
        viewModelScope.launch {
            page = 1
            lastDay = 0
            hasMore = true
            items.clear()
            loadedIds.clear()
            loadMore()
        }
    }

    fun loadMore() {
        viewModelScope.launch {
            val res = helpListHttpService.getHelpList(page, 20)
            if (res is Result.Success) {
                // Records whose id was already loaded are dropped, so a page made only of
                // duplicates counts as empty.
                val list = res.value.data?.records?.filter { !loadedIds.contains(it.id) }
                if (list.isNullOrEmpty()) {
                    hasMore = false
                } else {
                    hasMore = true
                    loadedIds.addAll(list.map { it.id })
                    val newItems = buildItems(list)
                    items.addAll(newItems)
                }
                // The page number advances after every successful response, even one with no new
                // records.
                page++
            }
            // Publishes even when the request fails, so observers still get the items gathered so
            // far.
            helpListData.setLiveData(items)
        }
    }

    /**
     * For days 5, 5, 6 this gives a header for 5, two detail items, a header for 6, then one
     * detail item.
     */
    private fun buildItems(list: List<UserForHelpInfo>): List<HelpItemBase> {
        val newItems = mutableListOf<HelpItemBase>()
        list.forEach {
            // Insert a day header whenever the day changes
            if (lastDay != it.day) {
                lastDay = it.day
                newItems.add(HelpTimeItemData(it.day))
            }
            newItems.add(HelpDetailItemData(it))
        }
        return newItems
    }

    companion object
}
