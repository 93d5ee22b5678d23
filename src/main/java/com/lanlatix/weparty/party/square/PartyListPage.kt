/*
 * Drives a refreshable list of party cards for any lifecycle owner. The constructor registers one
 * binder per item type, sets up the RecyclerView and hooks pull-to-refresh to load. load observes
 * a fresh answer from source and ends the refresh spinner on any answer. On success it submits
 * pick's items, or a single empty-state item when pick gives none, followed by a placeholder at
 * the end. Subscribe clicks come back to this page and reload the list once the server answers.
 */
package com.lanlatix.weparty.party.square

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.party.activity.PartyActivityListRes
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.module.party.data.PartyActivityStatusInfo
import com.lanlatix.weparty.party.adapter.PartyBannerViewBinder
import com.lanlatix.weparty.party.adapter.PartyEmptyStateAdapter
import com.lanlatix.weparty.party.adapter.PartyItemDiffCallback
import com.lanlatix.weparty.party.adapter.PartyPlaceholderAdapter
import com.lanlatix.weparty.party.adapter.PartyTitleAdapter
import com.lanlatix.weparty.party.adapter.PartyViewAdapter
import com.lanlatix.weparty.party.data.PartyActivityItem
import com.lanlatix.weparty.party.data.PartyBannerData
import com.lanlatix.weparty.party.data.PartyListErrorEmptyData
import com.lanlatix.weparty.party.data.PartyListErrorEmptyType
import com.lanlatix.weparty.party.data.PartyListItem
import com.lanlatix.weparty.party.data.PartyPlaceholderItem
import com.lanlatix.weparty.party.data.PartyTitleItem
import com.lanlatix.weparty.party.data.PartyTitleType
import com.lanlatix.weparty.party.viewmodel.PartyViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import listener.PartyActivityListener
import platform.ApiResult

/**
 * A page of party cards (the square's, the subscriptions', a family's): [pick] chooses the
 * sections ([section]) of the lists [source] loads, and a page with none shows [emptyType]; a pull
 * reloads them, and a card's subscribe button subscribes and reloads.
 */
class PartyListPage(
    private val owner: LifecycleOwner,
    private val viewModel: PartyViewModel,
    private val refreshLayout: SmartRefreshLayout,
    list: RecyclerView,
    private val source: () -> LiveData<ApiResult<PartyActivityListRes>> = viewModel::listActivities,
    private val emptyType: PartyListErrorEmptyType = PartyListErrorEmptyType.SquareEmpty,
    private val pick: (PartyActivityListRes) -> List<PartyListItem>,
) : PartyActivityListener {

    val listAdapter = MultiTypeListAdapter<PartyListItem>(PartyItemDiffCallback())

    init {
        // The card binder gets this page, the PartyActivityListener.
        listAdapter.register(PartyActivityItem::class.java, PartyViewAdapter(this))
        listAdapter.register(PartyTitleItem::class.java, PartyTitleAdapter())
        listAdapter.register(PartyListErrorEmptyData::class.java, PartyEmptyStateAdapter())
        listAdapter.register(PartyPlaceholderItem::class.java, PartyPlaceholderAdapter())
        listAdapter.register(PartyBannerData::class.java, PartyBannerViewBinder(owner))
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = listAdapter
        refreshLayout.setOnRefreshListener { load() }
    }

    fun load() {
        // Every call observes a new LiveData from source, tied to owner.
        source().observe(owner) {
            // Ends the pull spinner whether the answer succeeded or not; a failure leaves the old
            // list showing.
            refreshLayout.finishRefresh()
            // An empty pick gives [empty state, placeholder]; two picked items give [a, b,
            // placeholder].
            if (it is ApiResult.Success) listAdapter.submitList(
                pick(it.value).ifEmpty { listOf(PartyListErrorEmptyData(emptyType)) } + PartyPlaceholderItem
            )
        }
    }

    override fun onSubscribedClick(statusInfo: PartyActivityStatusInfo, subscribed: Boolean) {
        // An id that does not parse as a Long ignores the click. After the server answers,
        // whatever the answer, the list reloads.
        viewModel.subscribe(statusInfo.activityId.toLongOrNull() ?: return, subscribed).observe(owner) { load() }
    }
}

/** A section of a party list: its title, then its activities; nothing when it has none. */
fun section(type: PartyTitleType, activities: List<PartyActivityStatusInfo>?): List<PartyListItem> =
    if (activities.isNullOrEmpty()) emptyList() else listOf(PartyTitleItem(type)) + activities.map { PartyActivityItem(it) }
