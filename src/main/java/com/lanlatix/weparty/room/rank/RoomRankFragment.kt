/*
 * Shows a room's ranking for one of four periods and lets a date switch flip between paired
 * periods: this week with last week, today with yesterday. onCreate reads the starting type from
 * the arguments, and initViews applies it through a switchTo method. Each switchTo method sets the
 * label and icon, then calls refreshRank, which publishes the type to the parent-scoped dialog
 * view model and loads data. observeViewModel drops states whose result belongs to another type,
 * clearing the coin and rank figures, and otherwise forwards them and rebuilds the list. A scroll
 * listener fades in a top bar as the header scrolls away.
 */
package com.lanlatix.weparty.room.rank

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.level.log.ToastHelper
import app.rank.ui.TopRankAdapter
import app.rank.ui.UserRankAdapter
import app.room.binding.FragmentRoomRankBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.ext.FragmentExt
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.rank.data.RoomRankType
import com.lanlatix.weparty.room.rank.data.RoomRankType.LAST_WEEK
import com.lanlatix.weparty.room.rank.data.RoomRankType.THIS_WEEK
import com.lanlatix.weparty.room.rank.data.RoomRankType.TODAY
import com.lanlatix.weparty.room.rank.data.RoomRankType.YESTERDAY
import com.lanlatix.weparty.room.rank.viewmodel.RoomRankDialogViewModel
import com.lanlatix.weparty.room.rank.viewmodel.RoomRankViewModel
import com.lanlatix.frame.base.LazyUtils
import platform.ApiResult
import app.rank.data.RoomRankHeaderItem
import app.rank.data.RoomRankItem
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener as RefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

class RoomRankFragment : BaseFragment(R.layout.fragment_room_rank) {

    private val binding by viewBinding(FragmentRoomRankBinding::bind)
    private val viewModel: RoomRankViewModel by viewModels()
    /**
     * Scoped to the parent fragment, so every rank fragment under the same parent writes to one
     * shared instance.
     */
    private val dialogViewModel: RoomRankDialogViewModel by viewModels({ requireParentFragment() })
    private val adapter by LazyUtils.createLazy { MultiTypeListAdapter<Any>() }

    /**
     * Compared against state.rankResult.first everywhere, so results loaded for a previously
     * selected type are treated as stale.
     */
    var roomRankType: RoomRankType = THIS_WEEK
        private set

    companion object {
        private const val KEY_ROOM_RANK_TYPE = "key_room_rank_type"

        /**
         * Evaluated once when the companion initializes. For example, a 1080-pixel-wide screen
         * gives 1080 / 375 * 10 = 28.8.
         */
        private val TOP_SCROLL_HEIGHT = ScreenUtils.screenWidth() / 375f * 10F // 10dp

        /**
         * The type travels as a Serializable argument and is read back in onCreate.
         */
        fun newInstance(type: RoomRankType): RoomRankFragment {
            return RoomRankFragment().apply {
                arguments =  Bundle().apply {
                    putSerializable(KEY_ROOM_RANK_TYPE, type)
                }
            }
        }
    }

    /**
     * The dialog view model learns the type before the load starts.
     */
    private fun refreshRank() {
        dialogViewModel.setRankType(roomRankType)
        viewModel.loadRank(roomRankType)
    }

    /**
     * Each tap moves only within a pair, so a weekly ranking never turns into a daily one.
     */
    private fun switchDate() {
        when (roomRankType) {
            THIS_WEEK -> switchToLastWeek()
            LAST_WEEK -> switchToThisWeek()
            TODAY -> switchToYesterday()
            YESTERDAY -> switchToToday()
        }
    }

    /**
     * Backward-icon states (LAST_WEEK, YESTERDAY) switch forward on the next tap, and forward-icon
     * states switch back.
     */
    private fun switchToLastWeek() {
        this.roomRankType = LAST_WEEK
        binding.dateText.text = ResourceUtils.getString(com.lanlatix.weparty.R.string.common_last_week)
        binding.dateSwitch.setImageResource(R.drawable.room_rank_switch_date_backward_ic)
        refreshRank()
    }

    private fun switchToThisWeek() {
        this.roomRankType = THIS_WEEK
        binding.dateText.text = ResourceUtils.getString(com.lanlatix.weparty.R.string.common_this_week)
        binding.dateSwitch.setImageResource(R.drawable.room_rank_switch_date_forward_ic)
        refreshRank()
    }

    private fun switchToToday() {
        this.roomRankType = TODAY
        binding.dateText.text = ResourceUtils.getString(com.lanlatix.weparty.R.string.common_today)
        binding.dateSwitch.setImageResource(R.drawable.room_rank_switch_date_forward_ic)
        refreshRank()
    }

    private fun switchToYesterday() {
        this.roomRankType = YESTERDAY
        binding.dateText.text = ResourceUtils.getString(com.lanlatix.weparty.R.string.common_yesterday)
        binding.dateSwitch.setImageResource(R.drawable.room_rank_switch_date_backward_ic)
        refreshRank()
    }

    /**
     * Returns 0 when the fragment is inactive, no state exists yet, or the latest result is for a
     * different type. getRoomRank follows the same rule.
     */
    fun getRoomCoins(): Long {
        return if (!FragmentExt.isActive(this)) {
            0L
        } else {
            viewModel.state.value?.let { state ->
                if (state.rankResult?.first != roomRankType) {
                    0L
                } else {
                    state.roomCoins
                }
            } ?: 0L
        }
    }

    fun getRoomRank(): Int {
        return if (!FragmentExt.isActive(this)) {
            0
        } else {
            viewModel.state.value?.let { state ->
                if (state.rankResult?.first != roomRankType) {
                    0
                } else {
                    state.roomRank
                }
            } ?: 0
        }
    }

    override fun initViews() {
        super.initViews()

        binding.refreshLayout.run {
            setEnableRefresh(true)
            // Load-more is off, so the onLoadMore override is an empty stub.
            setEnableLoadMore(false)
            setOnRefreshListener(object : RefreshListener{
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    refreshRank()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) = Unit
            })
        }

        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rankList.also { rv ->
            rv.layoutManager = layoutManager
        }
        adapter.register(RoomRankHeaderItem::class.java, TopRankAdapter())
        adapter.register(RoomRankItem::class.java, UserRankAdapter())
        binding.rankList.adapter = adapter

        binding.dateSwitch.setOnClickListener {
            switchDate()
        }

        // The initial load happens here, because every switchTo method ends in refreshRank. The
        // label and icon also start out matching the type read in onCreate.
        when (roomRankType) {
            THIS_WEEK -> switchToThisWeek()
            LAST_WEEK -> switchToLastWeek()
            TODAY -> switchToToday()
            YESTERDAY -> switchToYesterday()
        }
        binding.rankList.addOnScrollListener(ScrollListener(layoutManager, this))
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // finishRefresh runs on every emission, including stale ones, so the pull-to-refresh
        // spinner always stops.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.refreshLayout.finishRefresh()
            // A mismatched type zeroes the dialog's coins and rank but leaves the list as it was.
            if (state.rankResult?.first != roomRankType) {
                dialogViewModel.setRoomCoins(0L)
                dialogViewModel.setRoomRank(0)
                return@observe
            }
            dialogViewModel.setRoomCoins(state.roomCoins)
            dialogViewModel.setRoomRank(state.roomRank)
            when (val result = state.rankResult?.second) {
                is ApiResult.Success -> {
                    val rankList = result.data
                    val newList = mutableListOf<Any>()
                    // Missing podium slots are padded with placeholder items ranked 1 to 3 with
                    // user id 0, so the header always holds three entries. With two results, the
                    // header holds two real entries plus a placeholder at rank 3 and no rows
                    // follow. With five results, indices 3 and 4 become the rows below.
                    val topList = listOf(
                        rankList.getOrElse(0) { RoomRankItem(0, UserInfo.create(0, ""), 1) },
                        rankList.getOrElse(1) { RoomRankItem(0, UserInfo.create(0, ""), 2) },
                        rankList.getOrElse(2) {  RoomRankItem(0, UserInfo.create(0, ""), 3) }
                    )
                    newList.add(RoomRankHeaderItem(topList))
                    if (rankList.size > 3) {
                        newList.addAll(rankList.subList(3, rankList.size))
                    }
                    adapter.submitList(newList)
                }
                is ApiResult.Failure -> {
                    // On failure only a toast appears, and the previous list stays.
                    ToastHelper.showFailureResult(result)
                }
                else -> Unit
            }
        }
    }

    private class ScrollListener(private val manager: LinearLayoutManager, private val fragment: RoomRankFragment) : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // A position of -1, meaning no items are laid out, also falls into this branch.
            if (manager.findFirstVisibleItemPosition() <= 0) {
                manager.findViewByPosition(0)?.let { view ->
                    val h = view.height
                    val bottom = view.bottom
                    // When the header is fully visible, bottom equals height and alpha is 0. With
                    // a height of 300, a bottom of 285 and a TOP_SCROLL_HEIGHT of 28.8, alpha is
                    // 15 / 28.8 ≈ 0.52.
                    val alpha = ((h - bottom) / TOP_SCROLL_HEIGHT).coerceIn(0f, 1f)
                    fragment.binding.topView.alpha = alpha
                }
                // The top bar is clickable only after the header has scrolled past, and its click
                // handler does nothing.
                fragment.binding.topView.setOnClickListener(null)
            } else {
                fragment.binding.topView.alpha = 1f
                fragment.binding.topView.setOnClickListener { onTopClick(it) }
            }
        }

        private fun onTopClick(view: View) = Unit
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to THIS_WEEK when the arguments are missing or hold a value that is not a
        // RoomRankType.
        roomRankType =  arguments?.getSerializable(KEY_ROOM_RANK_TYPE) as? RoomRankType ?: THIS_WEEK
    }
}
