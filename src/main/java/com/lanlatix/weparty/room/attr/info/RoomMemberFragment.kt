/*
 * Shows the room's mic members with a "current of maximum" count, and reacts to member-row
 * callbacks by opening the info dialog or confirming a deletion. Results from
 * RoomMicMemberViewModel's memberListLiveData are copied into the members and maxMemberCount
 * fields. notifyMembersChanged then pushes both into the header text and the adapter. The list is
 * requested again on every onResume and whenever RoomMicMemberRequestViewModel signals that an
 * approval finished. Role checks and per-user lookups needed by the row binder are answered
 * through MemberManageCallback by delegating to a fragment-scoped RoomMemberViewModel.
 */
package com.lanlatix.weparty.room.attr.info

import app.room.adapters.EmptyStateAdapter
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanlatix.frame.aab.util.ResourceUtils
import platform.ApiResult as Rlt
import com.lanlatix.frame.base.fastLazy
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.room.data.RoomDiffItem
import com.lanlatix.weparty.module.room.member.dot.micMemberApplyDot
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.attr.data.SingletonDiffCallback
import com.lanlatix.weparty.room.attr.info.adapter.MicMemberDetailInfoViewBinder
import com.lanlatix.weparty.room.attr.info.search.RoomMemberSearchFragment
import com.lanlatix.weparty.room.attr.info.viewmodel.RoomMicMemberRequestViewModel
import com.lanlatix.weparty.room.attr.info.viewmodel.RoomMicMemberViewModel
import com.lanlatix.weparty.room.databinding.FragmentRoomMemberBinding
import com.lanlatix.weparty.room.member.RoomMemberInfoFragment
import com.lanlatix.weparty.room.member.viewmodel.RoomMemberViewModel
import com.lanlatix.weparty.room.sdk.data.MemberRoomRole
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import diff.RoomDiffCallback
import app.room.member.MemberManageCallback
import app.ui.utils.setVisibleIf

/**
 * Page listing the room's mic members
 */
class RoomMemberFragment : BaseFragment(R.layout.fragment_room_member), MemberManageCallback {
    private val binding by viewBinding(FragmentRoomMemberBinding::bind)
    /**
     * Created lazily on first access, so initViews registers the binders before the adapter is
     * attached; RoomDiffCallback drives the list diffing in submitList.
     */
    private val adapter by fastLazy { MultiTypeListAdapter<RoomDiffItem>(RoomDiffCallback()) }

    /**
     * Activity-scoped view models are shared with other fragments of the same activity, so
     * deletions and approvals made elsewhere reach these observers.
     */
    private val roomMicMemberViewModel by activityViewModels<RoomMicMemberViewModel> { RoomAttrViewModelFactory() }
    private val roomMicMemberRequestViewModel by activityViewModels<RoomMicMemberRequestViewModel> { RoomAttrViewModelFactory() }
    /**
     * Fragment-scoped, unlike the two above, so its state lives only as long as this fragment.
     */
    private val memberViewModel by viewModels<RoomMemberViewModel> { RoomAttrViewModelFactory() }

    /**
     * Holds the last successful result; it starts empty so the header reads zero members before
     * the first load.
     */
    private var members: List<UserInfo> = mutableListOf()
    /**
     * Stays 0 until a response carries a maximum.
     */
    private var maxMemberCount: Int = 0

    private fun notifyMembersChanged() {
        // With 3 members and a maximum of 8, the format string receives 3 and 8 in that order.
        val countText = ResourceUtils.getString(R.string.room_mic_member_count, members.size, maxMemberCount)
        binding.memberText.text = countText
        adapter.submitList(members)
    }

    override fun initViews() {
        super.initViews()
        binding.memberList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter.register(UserInfo::class.java, MicMemberDetailInfoViewBinder(this))
        // Items of type SingletonDiffCallback are rendered by EmptyStateAdapter; UserInfo items
        // use the member row binder.
        adapter.register(SingletonDiffCallback::class.java, EmptyStateAdapter())
        binding.memberList.adapter = adapter
        binding.ivApply.setOnClickListener {
            val fragment = MemberRequestDialog::class.java.newInstance() as BaseDialogFragment
            fragment.arguments = null
            // The request dialog goes on the parent manager, while search below goes on the child
            // manager and is therefore tied to this fragment.
            fragment.show(parentFragmentManager)
        }
        binding.searchIcon.setOnClickListener {
            val fragment = RoomMemberSearchFragment::class.java.newInstance() as BaseDialogFragment
            fragment.arguments = null
            fragment.show(childFragmentManager)
        }

        // The owner check runs once per view creation; only owners see the apply button and get
        // the apply dot bound to the view lifecycle.
        binding.ivApply.setVisibleIf(isIAmRoomOwner())
        if (isIAmRoomOwner()) {
            binding.dotView.bindLifecycle(viewLifecycleOwner, micMemberApplyDot)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // 房间成员相关
        roomMicMemberViewModel.memberListLiveData.observe(viewLifecycleOwner) {
            if (it.first is Rlt.Success) {
                members = (it.first as Rlt.Success<List<UserInfo>>).value
                // A null second value keeps the previous maximum, e.g. 8 stays 8 rather than
                // resetting to 0.
                maxMemberCount = it.second?.maxMemberCount ?: maxMemberCount

                notifyMembersChanged()
            } else if (it.first is Rlt.Failure) {
                // failures leave the current list untouched
            }
        }
        roomMicMemberRequestViewModel.approveDoneLiveData.observe(viewLifecycleOwner) {
            // Any approval emission triggers a full reload instead of patching the local list.
            roomMicMemberViewModel.getMemberList()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the fragment resumes, so the list is refreshed after every return to
        // this screen.
        roomMicMemberViewModel.getMemberList()
    }

    override fun getMemberInfo(uid: Long, callback: (UserInfo) -> Unit) {
        // Each call observes a newly returned LiveData for the view's lifetime; the callback fires
        // only on Success, and failures produce no callback.
        memberViewModel.getRoomMemberInfo(uid).observe(viewLifecycleOwner) {
            if (it is Rlt.Success) callback.invoke(it.value)
        }
    }

    override fun isIAmRoomOwner(): Boolean {
        return memberViewModel.isCurrentUserOwner()
    }

    override fun isIAmRoomOwnerOrAdmin(): Boolean {
        return memberViewModel.isCurrentUserManager()
    }

    override fun isRoomOwner(uid: Long): Boolean {
        return memberViewModel.isOwner(uid)
    }

    override fun getMemberRole(uid: Long): MemberRoomRole {
        return memberViewModel.getRoomRole(uid)
    }

    override fun onMemberClick(member: UserInfo) {
        val fragmentManager = parentFragmentManager
        val bundle = Bundle()
        // The info dialog gets the member's uid under "extra_uid".
        bundle.putLong("extra_uid", member.uid)
        val fragment = RoomMemberInfoFragment::class.java.newInstance() as BaseDialogFragment
        fragment.arguments = bundle
        fragment.show(fragmentManager)
    }

    override fun onMemberDelClick(member: UserInfo) {
        CommonDialog.CommonDialogBuilder()
            .setContent(ResourceUtils.getString(R.string.room_mic_member_del_tips))
            .setOnConfirm {
                // Deletion is requested only after the user confirms; the dialog can also be
                // dismissed by back press or an outside tap.
                roomMicMemberViewModel.delRoomMember(member.uid)
            }
            .setCancelable(true)
            .setCanceledOnTouchOutside(true)
            .show(childFragmentManager)

    }
}
