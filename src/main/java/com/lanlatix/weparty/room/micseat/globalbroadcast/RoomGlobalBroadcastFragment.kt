/*
 * Fills the broadcast settings panel. initViews registers a switch row for PartyActivityItem and
 * attaches the adapter. loadData then observes the view model's list and redraws it whole.
 * Toggling a switch sends its id and new state to the view model's setEnabled.
 */
package com.lanlatix.weparty.room.micseat.globalbroadcast

import activitymodel.PartyActivityItem
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.room.binding.GlobalBroadcastBinding
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.micseat.globalbroadcast.viewmodel.RoomGlobalBroadcastViewModel
import party.activity.ui.PartyActivitySwitchAdapter

/**
 * The room's global broadcast settings, opened from the play center: a switch for each broadcast
 * the user can see (the broadcast manager keeps them).
 */
class RoomGlobalBroadcastFragment : BottomDialogFragment(R.layout.fragment_room_global_broadcast_panel) {

    private val binding by viewBinding(GlobalBroadcastBinding::bind)

    private val viewModel by viewModels<RoomGlobalBroadcastViewModel>()

    private val adapter = MultiTypeAdapter()

    override fun initViews() {
        super.initViews()
        adapter.register(PartyActivityItem::class.java, PartyActivitySwitchAdapter { id, enabled -> viewModel.setEnabled(id, enabled) })
        binding.globalBroadcastRv.layoutManager = LinearLayoutManager(context)
        binding.globalBroadcastRv.adapter = adapter
    }

    override fun loadData() {
        super.loadData()
        // The list is observed with the view's lifecycle, so delivery stops once the view is
        // destroyed. Each emission replaces all rows, and notifyDataSetChanged redraws every one.
        viewModel.loadData().observe(viewLifecycleOwner) {
            adapter.setList(it)
            adapter.notifyDataSetChanged()
        }
    }
}
