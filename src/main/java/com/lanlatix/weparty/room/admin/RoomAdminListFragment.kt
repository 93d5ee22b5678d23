package com.lanlatix.weparty.room.admin

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.level.log.ToastHelper
import app.room.binding.AdminListBinding
import app.room.member.MemberOptionsCallback
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.RecyclerAdapter
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.attr.viewmodel.RoomAttrViewModel
import com.lanlatix.weparty.room.sdk.data.MemberRoomRole
import com.lanlatix.weparty.room.member.viewmodel.RoomMemberViewModel
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import com.lanlatix.weparty.search.SearchComp
import com.lanlatix.weparty.search.viewmodel.SearchViewModel
import com.lanlatix.weparty.search.viewmodel.SearchViewModelFactory
import platform.ApiResult

/**
 * Bottom dialog of the room settings listing the room's admins (the room info's admin list), one
 * [RoomAdminItemViewBinder] row each, their count of the room's most; a row's remove mark takes the admin
 * role away (RoomMemberViewModel.delRoomAdmin) and drops the row. Add opens the search page to pick users
 * by id, who are made admins (RoomMemberViewModel.addRoomAdmins). The tree holds no push of the room's
 * admins, so after either the room info is loaded again: the list and each member's role follow it.
 */
class RoomAdminListFragment : BottomDialogFragment(R.layout.dialog_room_admin_list), MemberOptionsCallback, AdminOperaListener {
    private val attrViewModel: RoomAttrViewModel by activityViewModels { RoomAttrViewModelFactory() }
    private val memberViewModel: RoomMemberViewModel by viewModels { RoomAttrViewModelFactory() }
    private val searchViewModel: SearchViewModel by activityViewModels { SearchViewModelFactory() }
    private val adapter = RecyclerAdapter()
    private val admins = ArrayList<UserInfo>()
    private lateinit var binding: AdminListBinding

    override fun initViews() {
        super.initViews()
        binding = AdminListBinding.bind(requireView())
        adapter.register(UserInfo::class.java, RoomAdminItemViewBinder(this, this))
        binding.rvAdmin.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@RoomAdminListFragment.adapter
        }
        binding.btnAdd.setOnClickListener {
            val dialog = Router.getFragment<BaseDialogFragment>("/search_dialog") ?: return@setOnClickListener
            dialog.arguments = Bundle().apply { putInt("extra_scene", SearchComp.MODE_SEARCH_MULTIPLE) }
            dialog.show(parentFragmentManager)
        }
        // The search page hands the users picked to its activity's search view model.
        searchViewModel.results.observe(viewLifecycleOwner) { picked ->
            memberViewModel.addRoomAdmins(picked.map { it.uid }).observe(viewLifecycleOwner) { added ->
                if (added.isNotEmpty()) reloadRoomInfo()
            }
        }
    }

    override fun loadData() {
        super.loadData()
        val uids = attrViewModel.getCurrentRoomInfo()?.adminList.orEmpty()
        memberViewModel.getUserInfos(uids.toSet()).observe(viewLifecycleOwner) { result ->
            if (result is ApiResult.Success) {
                admins.clear()
                admins.addAll(uids.mapNotNull { result.value[it] })
                showAdmins()
            }
        }
    }

    private fun showAdmins() {
        adapter.setItems(admins.toList())
        adapter.notifyDataSetChanged()
        binding.emptyView.showEmptyError(com.lanlatix.weparty.R.drawable.common_content_empty_ic, R.string.room_admin_empty, show = admins.isEmpty())
        binding.tvAdminRight.text = getString(R.string.room_admin_num, admins.size, attrViewModel.getCurrentRoomInfo()?.maxAdminNum ?: 0)
    }

    private fun reloadRoomInfo() {
        attrViewModel.getMyRoomInfo(true).observe(viewLifecycleOwner) { loadData() }
    }

    override fun onRemoveAdmin(uid: Long) {
        memberViewModel.delRoomAdmin(uid).observe(viewLifecycleOwner) {
            when (it) {
                is ApiResult.Success -> {
                    admins.removeAll { admin -> admin.uid == uid }
                    showAdmins()
                    reloadRoomInfo()
                }

                is ApiResult.Failure -> ToastHelper.showFailureResult(it)
            }
        }
    }

    override fun getMemberInfo(uid: Long, callback: (UserInfo) -> Unit) {
        memberViewModel.getRoomMemberInfo(uid).observe(viewLifecycleOwner) {
            if (it is ApiResult.Success) callback(it.value)
        }
    }

    override fun getMemberRole(uid: Long): MemberRoomRole = memberViewModel.getRoomRole(uid)

    /** The admin list offers no kick: its rows remove the admin role. */
    override fun onKickOutClick(member: UserInfo) {}
}
