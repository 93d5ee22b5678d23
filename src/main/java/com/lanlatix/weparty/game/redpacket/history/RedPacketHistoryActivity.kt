/*
 * Lists a room's red packet history from the red packet view model, one row per record with its
 * coin value. Tapping a row opens the grab result page for that packet by id. In initData the
 * observer is attached before the history request is sent. A success replaces the whole list and
 * toggles the empty view. A failure shows a toast and leaves the list as it was.
 */
package com.lanlatix.weparty.game.redpacket.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.level.log.ToastHelper
import app.ui.binding2.HistoryBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.game.R
import com.lanlatix.weparty.game.databinding.ItemRedPacketHistoryBinding
import com.lanlatix.weparty.game.redpacket.viewmodel.RedPacketViewModel
import com.lanlatix.weparty.game.viewmodel.GameViewModelFactory
import com.lanlatix.weparty.module.game.data.RedPacketHistoryRecord
import platform.ApiResult

/**
 * "/game/red_packet_history": the red packets sent in the room of "extra_room_id"; a packet opens
 * its grab records.
 */
class RedPacketHistoryActivity : BaseActivity() {

    /**
     * Built on first use, which is setContentView in onPreInit. NONE skips synchronisation, so it
     * must be touched only from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { HistoryBinding.inflate(layoutInflater) }

    private val redPacketViewModel by viewModels<RedPacketViewModel> { GameViewModelFactory() }

    private val listAdapter = MultiTypeAdapter()

    /**
     * 0L when the activity was started without the extra.
     */
    private val roomId get() = intent?.getLongExtra("extra_room_id", 0L) ?: 0L

    override fun onPreInit() {
        super.onPreInit()
        setContentView(binding.root)
        // Only RedPacketHistoryRecord items are registered, and they are bound by
        // HistoryItemBinder.
        listAdapter.register(RedPacketHistoryRecord::class.java, HistoryItemBinder())
        binding.historyList.layoutManager = LinearLayoutManager(this)
        binding.historyList.adapter = listAdapter
    }

    override fun initData() {
        redPacketViewModel.observeHistoryRecords().observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    // An empty success shows the empty view and clears the list. A non-empty one
                    // hides the view.
                    binding.emptyErrorView.isVisible = it.value.isEmpty()
                    listAdapter.setItems(it.value)
                    // The whole list is redrawn because it is replaced as a whole.
                    listAdapter.notifyDataSetChanged()
                }
                is ApiResult.Failure -> ToastHelper.showRequestFailure(it)
            }
        }
        // If the extra was missing, the request is still sent, with room id 0.
        redPacketViewModel.getRedPacketHistory(roomId)
    }

    /**
     * Declared inner so that it can call the activity's getString and use the activity as the
     * routing context.
     */
    private inner class HistoryItemBinder : MultiTypeBinder<RedPacketHistoryRecord, BaseViewHolder<ItemRedPacketHistoryBinding>>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
            BaseViewHolder(ItemRedPacketHistoryBinding.inflate(inflater, parent, false))

        override fun onBindViewHolder(holder: BaseViewHolder<ItemRedPacketHistoryBinding>, item: RedPacketHistoryRecord) {
            // The coin value is turned into a string and filled into the game_red_packet_coins
            // template.
            holder.binding.coinText.text = getString(R.string.game_red_packet_coins, item.coinValue.toString())
            holder.binding.root.setOnClickListener {
                // Passes the packet id, not the packet object as the grab dialog does. It uses the
                // record's own room id rather than this page's.
                Router.build(this@RedPacketHistoryActivity, "/game/grab_result")
                    .putExtra("extra_red_packet_id", item.redPacketId)
                    .putExtra("extra_room_id", item.roomId)
                    .start()
            }
        }
    }
}
