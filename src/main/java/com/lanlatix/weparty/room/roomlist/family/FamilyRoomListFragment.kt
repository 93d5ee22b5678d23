/*
 * Shows one family's rooms in a two-column grid with pull-to-refresh. loadData picks the family id
 * from the arguments, or from the signed-in user's family when there is none. It asks the room
 * service for the room list and submits either one card per family room or a single full-width
 * empty or error row. Card taps come back through the click listener and open the room screen with
 * the tapped room's id.
 */
package com.lanlatix.weparty.room.roomlist.family

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.billing.room.RoomHttpService
import app.level.log.ToastHelper
import app.room.binding.RoomListRefreshBinding
import app.room.notify.ListDiffItem
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.App
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.module.family.data.FamilyRoomInfo
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.room.data.EnterRoomInfo
import com.lanlatix.weparty.module.room.data.JoinRoomFrom
import com.lanlatix.weparty.module.room.data.RoomListType
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.roomlist.FamilyRoomDiffCallback
import com.lanlatix.weparty.room.roomlist.FamilyRoomItem
import com.lanlatix.weparty.room.roomlist.FamilyRoomListAdapter
import com.lanlatix.weparty.room.roomlist.RoomListErrorEmptyData
import com.lanlatix.weparty.room.roomlist.RoomListErrorEmptyItemViewBinder
import com.lanlatix.weparty.room.roomlist.RoomListErrorEmptyType
import kotlinx.coroutines.launch
import platform.ApiResult

/**
 * "/room/family_room_list": the rooms of the family "family_id" (the user's own without one; the
 * family page's room tab), as the room list's answer carries them (its family rooms for the family
 * id), each a [FamilyRoomListAdapter] card, or the room list's empty (or error) row; a tap enters the room.
 */
class FamilyRoomListFragment : BaseFragment(R.layout.fragment_family_room_list),
    FamilyRoomListAdapter.FamilyRoomItemClickListener {

    private val binding by viewBinding(RoomListRefreshBinding::bind)

    /**
     * Diffed list that holds either FamilyRoomItem cards or one RoomListErrorEmptyData row; both
     * item types are registered in initViews before anything is submitted.
     */
    private val listAdapter by lazy { MultiTypeListAdapter<ListDiffItem>(FamilyRoomDiffCallback()) }

    private val roomHttpService by lazy { App.instance.networkService.getService(RoomHttpService::class.java) }

    override fun initViews() {
        super.initViews()
        listAdapter.register(FamilyRoomItem::class.java, FamilyRoomListAdapter(this))
        listAdapter.register(RoomListErrorEmptyData::class.java, RoomListErrorEmptyItemViewBinder())
        // Each row has two spans. A room card takes one span, so cards sit two per row, while the
        // empty or error row takes both spans and fills the width.
        binding.rvRoomList.layoutManager = GridLayoutManager(context, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // getOrNull gives a position past the current list the full width instead of
                // throwing.
                override fun getSpanSize(position: Int) = if (listAdapter.itemList.getOrNull(position) is FamilyRoomItem) 1 else 2
            }
        }
        binding.rvRoomList.adapter = listAdapter
        // Only pull-to-refresh is wired, since one request returns the whole list and there are no
        // further pages to load.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { loadData() }
    }

    override fun loadData() {
        super.loadData()
        // getLong reads a missing argument as 0, so both absence and 0 fall back to the own
        // family; when that is also null, the request goes with a null family id.
        val familyId = arguments?.getLong("family_id")?.takeIf { it != 0L } ?: ProfileModule.getSelfUserInfo()?.familyInfo?.id
        // Scoped to the view's lifecycle, so the binding is not touched after the view is gone.
        viewLifecycleOwner.lifecycleScope.launch {
            val result = roomHttpService.getRoomList(RoomListType.Popular.value, 0, 0, "", false, familyId, true)
            // The refresh spinner stops on either outcome, before the list is replaced.
            binding.refreshLayout.finishRefresh()
            when (result) {
                is ApiResult.Success -> listAdapter.submitList(result.value.data?.familyInfos.orEmpty().map { FamilyRoomItem(it) }
                    .ifEmpty { listOf(RoomListErrorEmptyData(RoomListErrorEmptyType.PopularEmpty)) })
                is ApiResult.Failure -> {
                    // The failure is toasted to the user.
                    ToastHelper.showFailureResult(result)
                    // The list is replaced by the network error row, so cards from an earlier load
                    // do not stay on screen.
                    listAdapter.submitList(listOf(RoomListErrorEmptyData(RoomListErrorEmptyType.NetError)))
                }
            }
        }
    }

    override fun onFamilyRoomItemClick(position: Int, familyRoomInfo: FamilyRoomInfo) {
        // Without an attached activity the tap is dropped.
        Router.navigate(activity ?: return, "/room")
            .putParcelable("extra_enter_room_info", EnterRoomInfo(familyRoomInfo.roomId, JoinRoomFrom.ROOM_LIST.from))
            .start()
    }
}
