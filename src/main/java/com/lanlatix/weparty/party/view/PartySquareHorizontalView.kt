/*
 * Horizontally scrolling strip of party cards that is also the cards' click listener. A multi-type
 * list adapter, diffed by PartyItemDiffCallback, renders PartyActivityItem entries through
 * PartyCardAdapter, which receives this view as its PartyActivityListener. Subscribe clicks from
 * any card arrive in onSubscribedClick and are passed on unchanged to partyViewCallBack.
 */
package com.lanlatix.weparty.party.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.party.ui.HorizontalPartySquareBinding
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.module.party.data.PartyActivityStatusInfo
import com.lanlatix.weparty.party.adapter.PartyCardAdapter
import com.lanlatix.weparty.party.adapter.PartyItemDiffCallback
import com.lanlatix.weparty.party.data.PartyActivityItem
import com.lanlatix.weparty.party.data.PartyListItem
import app.ui.decor.EdgeSpacingDecoration
import listener.PartyActivityListener

class PartySquareHorizontalView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), PartyActivityListener {
    private val binding = HorizontalPartySquareBinding.inflate(LayoutInflater.from(context), this, true)
    var partyViewCallBack: PartyActivityListener? = null

    /**
     * Created lazily on first access, which happens inside setupRecyclerView during init.
     */
    private val listAdapter: MultiTypeListAdapter<PartyListItem> by lazy {
        MultiTypeListAdapter(PartyItemDiffCallback())
    }

    init {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // Only PartyActivityItem has a renderer registered here.
        listAdapter.register(PartyActivityItem::class.java, PartyCardAdapter(this))
        //支持左右滑动
        binding.rvParty.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = listAdapter
            addItemDecoration(EdgeSpacingDecoration(8f, 0f, 0f))
        }
    }

    /**
     * When no outer callback has been set, the click is dropped.
     */
    override fun onSubscribedClick(statusInfo: PartyActivityStatusInfo, subscribed: Boolean) {
        partyViewCallBack?.onSubscribedClick(statusInfo, subscribed)
    }
}
