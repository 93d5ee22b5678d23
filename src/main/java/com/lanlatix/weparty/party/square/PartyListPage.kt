package com.lanlatix.weparty.party.square

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.party.activity.PartyActivityListRes
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.module.party.data.PartyActivityStatusInfo
import com.lanlatix.weparty.party.adapter.PartyItemDiffCallback
import com.lanlatix.weparty.party.adapter.PartyViewAdapter
import com.lanlatix.weparty.party.data.PartyActivityItem
import com.lanlatix.weparty.party.data.PartyListItem
import com.lanlatix.weparty.party.viewmodel.PartyViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import listener.PartyActivityListener
import platform.Result2

/**
 * A page of party cards (the square's, the subscriptions', a family's): [pick] chooses the
 * activities of the lists [source] loads; a pull reloads them, and a card's subscribe button subscribes and reloads.
 */
class PartyListPage(
    private val owner: LifecycleOwner,
    private val viewModel: PartyViewModel,
    private val refreshLayout: SmartRefreshLayout,
    list: RecyclerView,
    private val source: () -> LiveData<Result2<PartyActivityListRes>> = viewModel::listActivities,
    private val pick: (PartyActivityListRes) -> List<PartyActivityStatusInfo>,
) : PartyActivityListener {

    val listAdapter = MultiTypeListAdapter<PartyListItem>(PartyItemDiffCallback())

    init {
        listAdapter.register(PartyActivityItem::class.java, PartyViewAdapter(this))
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = listAdapter
        refreshLayout.setOnRefreshListener { load() }
    }

    fun load() {
        source().observe(owner) {
            refreshLayout.finishRefresh()
            if (it is Result2.Success) listAdapter.submitList(pick(it.value).map { info -> PartyActivityItem(info) })
        }
    }

    override fun onSubscribedClick(statusInfo: PartyActivityStatusInfo, subscribed: Boolean) {
        viewModel.subscribe(statusInfo.activityId.toLongOrNull() ?: return, subscribed).observe(owner) { load() }
    }
}
