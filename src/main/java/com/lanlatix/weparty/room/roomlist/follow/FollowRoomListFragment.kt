/*
 * Shows the followed-rooms tab as a two-column grid with pull-to-refresh and paging, fed by
 * FollowRoomListViewModel through a MultiTypeListAdapter. Refresh and load-more both call
 * getRoomList, and the shared isRefresh flag tells the single result observer which animation to
 * finish and whether to replace or append to roomListData. A room click stores the room and its
 * position before navigating to "/room". The RoomFlowViewModel state observer later matches that
 * room id, reports a success or failure click event, and clears the stored pair. Empty and error
 * states replace the list with a single placeholder item.
 */
package com.lanlatix.weparty.room.roomlist.follow

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.statistics.CommonEventValue
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.commonui.widget.CommonLoadingHeader
import com.lanlatix.weparty.module.room.data.EnterRoomInfo
import com.lanlatix.weparty.module.room.data.JoinRoomFrom
import com.lanlatix.weparty.module.room.data.WPRoomInfo
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.attr.viewmodel.RoomAttrViewModel
import com.lanlatix.weparty.room.data.RoomState
import com.lanlatix.weparty.room.databinding.FragmentFollowRoomListBinding
import com.lanlatix.weparty.room.roomlist.RoomListAdapter
import com.lanlatix.weparty.room.roomlist.RoomListErrorEmptyItemViewBinder as RoomListErrorEmptyBinder
import com.lanlatix.weparty.room.roomlist.RoomListErrorEmptyData
import com.lanlatix.weparty.room.roomlist.RoomListErrorEmptyType
import com.lanlatix.weparty.room.roomlist.RoomListFragment
import com.lanlatix.weparty.room.roomlist.FamilyRoomDiffCallback
import com.lanlatix.weparty.room.roomlist.stat.RoomTabStatEvent
import com.lanlatix.weparty.room.roomlist.viewmodel.FollowRoomListViewModel
import com.lanlatix.weparty.room.roomlist.viewmodel.RoomListActionViewModel
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import com.lanlatix.weparty.room.viewmodel.RoomFlowViewModel
import com.lanlatix.weparty.viewmodel.parentFragmentViewModels
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.ui.decor.GridSpacingDecoration
import app.room.notify.ListDiffItem
import app.room.notify.RoomListItemData
import platform.ApiResult as Result
import app.level.log.ToastHelper
import app.ui.utils.dpToPx

class FollowRoomListFragment : BaseFragment(R.layout.fragment_follow_room_list), RoomListAdapter.RoomClickCallback {

    private val binding by viewBinding(FragmentFollowRoomListBinding::bind)
    private val listAdapter by lazy { MultiTypeListAdapter<ListDiffItem>(FamilyRoomDiffCallback()) }
    /**
     * Backing list for the adapter: the result observer clears and appends to it in place, while
     * showEmpty and showError swap in a new one-item list.
     */
    private var roomListData: MutableList<ListDiffItem> = mutableListOf()
    private val roomListViewModel by viewModels<FollowRoomListViewModel>{ RoomAttrViewModelFactory() }
    private val flowViewModel by viewModels<RoomFlowViewModel> { RoomAttrViewModelFactory() }
    private val roomAttrViewModel by viewModels<RoomAttrViewModel> { RoomAttrViewModelFactory() }
    private val homeActionViewModel by parentFragmentViewModels<RoomListActionViewModel, RoomListFragment>()
    /**
     * Set by onRoomClick and held until the state observer sees this room enter or leave; null
     * means no click is waiting.
     */
    private var curClickRoomInfo: WPRoomInfo? = null
    private lateinit var gridLayoutManager: GridLayoutManager
    /**
     * Written just before each request and read when the result arrives, so it follows the most
     * recent call.
     */
    private var isRefresh: Boolean = false
    /**
     * Zero-based adapter position of the pending click; -1 means none.
     */
    private var curClickPosition:Int = -1
    private fun loadMoreData() {
        isRefresh = false
        roomListViewModel.getRoomList(isRefresh, "")
    }

    private fun refreshData() {
        isRefresh = true
        roomListViewModel.getRoomList(isRefresh, "")
    }

    /**
     * The single PopularEmpty placeholder spans both columns, and the next successful result
     * clears it because the observer looks for RoomListErrorEmptyData.
     */
    private fun showEmpty(){
        val emptyList = mutableListOf<ListDiffItem>()
        val pishu = RoomListErrorEmptyData(RoomListErrorEmptyType.PopularEmpty)
        emptyList.add(pishu)
        roomListData = emptyList
        listAdapter.submitList(roomListData)
    }

    /**
     * Only reached when nothing is shown yet; later failures show a toast instead.
     */
    private fun showError(){
        val emptyList = mutableListOf<ListDiffItem>()
        val pishu = RoomListErrorEmptyData(RoomListErrorEmptyType.NetError)
        emptyList.add(pishu)
        roomListData = emptyList
        listAdapter.submitList(roomListData)
    }

    override fun initViews() {
        listAdapter.register(RoomListItemData::class.java, RoomListAdapter(this))
        listAdapter.register(RoomListErrorEmptyData::class.java, RoomListErrorEmptyBinder())
        activity?.apply {
            // The grid has two spans, and the lookup below gives each item either 1 or 2 of them.
            gridLayoutManager = GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
        }
        // Room items take one column, everything else spans the full row
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // A position outside itemList gives null and falls through to the full-row span.
                // For example, four rooms fill two rows of two, and a placeholder fills a row by
                // itself.
                val item = listAdapter.itemList.getOrNull(position)
                if (item is RoomListItemData) {
                    return 1
                }
                return 2
            }
        }
        binding.roomList.layoutManager = gridLayoutManager
        binding.roomList.adapter = listAdapter
        binding.roomList.addItemDecoration(GridSpacingDecoration(2, 8.dpToPx(), 8.dpToPx(), false))
        binding.roomList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The shared parent view model gets true while the list is dragging or settling
                // and false once it is idle.
                homeActionViewModel.setLoading(newState != RecyclerView.SCROLL_STATE_IDLE)
            }
        })

        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMoreData()
            }

            // A pull refresh reloads the room list and also requests getRelationShipRoom.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshData()
                roomAttrViewModel.getRelationShipRoom()
            }

        })
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setRefreshHeader(CommonLoadingHeader(binding.refreshLayout.context))
    }

    override fun observeViewModel() {
       roomListViewModel.countryRoomListLiveData.observe(viewLifecycleOwner) { result ->
           if(isRefresh){
               binding.refreshLayout.finishRefresh()
           }else{
               binding.refreshLayout.finishLoadMore()
           }
           if (result is Result.Success) {
               // The list is cleared on refresh, and also when a placeholder is showing, so rooms
               // never sit beside it. For example, if the error item is shown and a load-more
               // returns 4 rooms, the list ends up holding exactly those 4.
               if(isRefresh || roomListData.any { it is RoomListErrorEmptyData }){
                   roomListData.clear()
               }
               roomListData.addAll(result.data)
               // An empty list here means the rooms returned were empty and nothing was kept. A
               // load-more that returns nothing leaves the existing rooms in place.
               if(roomListData.isEmpty()){
                   showEmpty()
               }else{
                   listAdapter.submitList(roomListData)
               }
           } else if (result is Result.Failure) {
               // A placeholder counts as content, so if the empty view is shown, a failure shows a
               // toast rather than switching to the error view.
               if(roomListData.isEmpty()){
                   showError()
               }else{
                   ToastHelper.showToastRes(com.lanlatix.weparty.R.string.common_net_error)
               }
           }
       }

        flowViewModel.getStateLiveData().observe(viewLifecycleOwner) {
            curClickRoomInfo?.apply {
                // Only state changes for the room that was clicked are considered. States other
                // than ROOM_IN and ROOM_LEAVE leave the pending click stored.
                if (it.third.roomId == roomId) {
                    val joinStat = it.second == RoomState.ROOM_IN
                    val leaveStat = it.second == RoomState.ROOM_LEAVE
                    if (joinStat) {
                        RoomTabStatEvent(CommonEventValue.Action.ROOM_CLICK).apply {
                            roomIdParam.put(roomId)
                            roomNameParam.put(roomName)
                            // Only the first ten positions are reported
                            roomPositionParam.put(if (curClickPosition in 0..9) (curClickPosition + 1) else null)
                            resultParam.put(CommonEventValue.Result.SUCCESS)
                            roomListParam.put(RoomTabStatEvent.Type.Follow)
                        }.reportNow()
                        // Clearing the pair means each click is reported at most once.
                        curClickRoomInfo = null
                        curClickPosition = -1
                    }
                    if (leaveStat) {
                        RoomTabStatEvent(CommonEventValue.Action.ROOM_CLICK).apply {
                            roomIdParam.put(roomId)
                            roomNameParam.put(roomName)
                            roomPositionParam.put(if (curClickPosition in 0..9) (curClickPosition + 1) else null)
                            resultParam.put(CommonEventValue.Result.FAILED)
                            roomListParam.put(RoomTabStatEvent.Type.Follow)
                        }.reportNow()
                        // Same reset as the success branch, so a later state change for this room
                        // is ignored.
                        curClickRoomInfo = null
                        curClickPosition = -1
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, not just the first display.
        RoomTabStatEvent(CommonEventValue.Action.SHOW).apply {
            pageParam.put(RoomTabStatEvent.Page.FOLLOW)
        }.reportNow()
    }

    /**
     * The parameter has the same name as the field, so the field is assigned through this.
     */
    override fun onRoomClick(curClickPosition: Int, roomInfo: WPRoomInfo) {
        RoomTabStatEvent(CommonEventValue.Action.BTN_CLICK).apply {
            btnParam.put(RoomTabStatEvent.Btn.FOLLOW)
        }.reportNow()
        curClickRoomInfo = roomInfo
        this.curClickPosition = curClickPosition
        activity?.let {
            // The room screen gets the room id and the ROOM_LIST source under
            // "extra_enter_room_info". Nothing is navigated if the fragment has no activity.
            Router.navigate(it, "/room")
                .withParcelable("extra_enter_room_info", EnterRoomInfo(roomInfo.roomId, JoinRoomFrom.ROOM_LIST.from))
                .navigate()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first load goes through the refresh path, so its result replaces the list and
        // finishes the refresh animation.
        refreshData()
    }
}
