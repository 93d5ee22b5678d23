package com.lanlatix.weparty.family.detail.fragment

import android.os.Bundle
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
import com.lanlatix.weparty.module.room.data.EnterRoomInfo
import com.lanlatix.weparty.module.room.data.JoinRoomFrom
import com.lanlatix.weparty.module.room.data.RoomListType
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.roomlist.FamilyRoomDiffCallback
import com.lanlatix.weparty.room.roomlist.FamilyRoomItem
import com.lanlatix.weparty.room.roomlist.FamilyRoomListAdapter
import kotlinx.coroutines.launch
import platform.Result2

/** The family page's room tab: the rooms of the family "family_id", as the room list carries them; a tap enters one. */
class FamilyRoomFragment : BaseFragment(R.layout.fragment_family_room_list), FamilyRoomListAdapter.FamilyRoomItemClickListener {

    companion object {
        fun newInstance(familyId: Long) = FamilyRoomFragment().apply { arguments = Bundle().apply { putLong("family_id", familyId) } }
    }

    private val binding by viewBinding(RoomListRefreshBinding::bind)
    private val listAdapter by lazy { MultiTypeListAdapter<ListDiffItem>(FamilyRoomDiffCallback()) }

    override fun initViews() {
        super.initViews()
        listAdapter.register(FamilyRoomItem::class.java, FamilyRoomListAdapter(this))
        binding.rvRoomList.layoutManager = GridLayoutManager(context, 2)
        binding.rvRoomList.adapter = listAdapter
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { loadData() }
    }

    override fun loadData() {
        super.loadData()
        val familyId = requireArguments().getLong("family_id")
        viewLifecycleOwner.lifecycleScope.launch {
            val result = App.instance.networkService.getService(RoomHttpService::class.java)
                .getRoomList(RoomListType.Popular.value, 0, 0, "", false, familyId, true)
            binding.refreshLayout.finishRefresh()
            when (result) {
                is Result2.Success -> listAdapter.submitList(result.value.data?.familyInfos.orEmpty().map { FamilyRoomItem(it) })
                is Result2.Failure -> ToastHelper.showFailureResult(result)
            }
        }
    }

    override fun onFamilyRoomItemClick(position: Int, familyRoomInfo: FamilyRoomInfo) {
        Router.navigate(activity ?: return, "/room")
            .putParcelable("extra_enter_room_info", EnterRoomInfo(familyRoomInfo.roomId, JoinRoomFrom.ROOM_LIST.from))
            .start()
    }
}
