package com.lanlatix.weparty.room.admin

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.level.log.ToastHelper
import app.room.member.MemberOptionsCallback
import com.lanlatix.weparty.commonui.recycleview.adapter.RecyclerAdapter
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.attr.viewmodel.RoomAttrViewModel
import com.lanlatix.weparty.room.sdk.data.MemberRoomRole
import com.lanlatix.weparty.room.member.viewmodel.RoomMemberViewModel
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import platform.Result2

/**
 * Bottom dialog of the room settings listing the room's admins (the room info's admin list), one
 * [RoomAdminItemViewBinder] row each; a row's remove mark takes the admin role away
 * (RoomMemberViewModel.delRoomAdmin) and drops the row.
 */
class RoomAdminListFragment : BottomDialogFragment(R.layout.dialog_room_admin_list), MemberOptionsCallback, AdminOperaListener {
    private val attrViewModel: RoomAttrViewModel by activityViewModels { RoomAttrViewModelFactory() }
    private val memberViewModel: RoomMemberViewModel by viewModels { RoomAttrViewModelFactory() }
    private val adapter = RecyclerAdapter()
    private val admins = ArrayList<UserInfo>()

    override fun initViews() {
        super.initViews()
        adapter.register(UserInfo::class.java, RoomAdminItemViewBinder(this, this))
        requireView().findViewById<RecyclerView>(R.id.admin_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@RoomAdminListFragment.adapter
        }
    }

    override fun loadData() {
        super.loadData()
        val uids = attrViewModel.getCurrentRoomInfo()?.adminList.orEmpty()
        memberViewModel.getUserInfos(uids.toSet()).observe(viewLifecycleOwner) { result ->
            if (result is Result2.Success) {
                admins.clear()
                admins.addAll(uids.mapNotNull { result.value[it] })
                adapter.setItems(admins.toList())
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onRemoveAdmin(uid: Long) {
        memberViewModel.delRoomAdmin(uid).observe(viewLifecycleOwner) {
            when (it) {
                is Result2.Success -> {
                    admins.removeAll { admin -> admin.uid == uid }
                    adapter.setItems(admins.toList())
                    adapter.notifyDataSetChanged()
                }

                is Result2.Failure -> ToastHelper.showFailureResult(it)
            }
        }
    }

    override fun getMemberInfo(uid: Long, callback: (UserInfo) -> Unit) {
        memberViewModel.getRoomMemberInfo(uid).observe(viewLifecycleOwner) {
            if (it is Result2.Success) callback(it.value)
        }
    }

    override fun getMemberRole(uid: Long): MemberRoomRole = memberViewModel.getRoomRole(uid)

    /** The admin list offers no kick: its rows remove the admin role. */
    override fun onKickOutClick(member: UserInfo) {}
}
