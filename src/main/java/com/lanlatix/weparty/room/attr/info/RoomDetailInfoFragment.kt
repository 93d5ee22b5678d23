/*
 * Shows a room's online members in a list with a count label, and handles each row's actions (open
 * profile, report, kick, follow toggle) through the MemberOptionsCallback methods this fragment
 * implements. loadData asks RoomMemberViewModel for rank-board members, and observeViewModel
 * copies each successful result into the local members list, which notifyMembersChanged pushes to
 * the count label and the adapter. Follow state is cached in followedMap, filled only from the
 * follow view model's live data. isFollowed requests a sync when a uid is missing, and
 * onFollowClick acts only after a state has been cached. A successful kick removes the member from
 * the local list instead of reloading it.
 */
package com.lanlatix.weparty.room.attr.info

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.room.adapters.EmptyStateAdapter
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.App
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.module.follow.FollowModule
import com.lanlatix.weparty.module.follow.data.FollowOpFrom
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.room.data.RoomDiffItem
import com.lanlatix.weparty.module.zalrirel.ZalriRelModule
import com.lanlatix.weparty.module.zalrirel.data.ReportFrom
import com.lanlatix.weparty.module.zalrirel.data.ReportType
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.attr.data.SingletonDiffCallback
import com.lanlatix.weparty.room.attr.info.adapter.MemberDetailInfoViewBinder
import com.lanlatix.weparty.room.attr.info.search.OnlineMemberSearchFragment
import com.lanlatix.weparty.room.attr.info.stat.RoomInfoStatEvent
import com.lanlatix.weparty.room.constant.RoomCantKickAntiKickError
import com.lanlatix.weparty.room.member.RoomMemberInfoFragment
import com.lanlatix.weparty.room.member.viewmodel.RoomMemberViewModel
import com.lanlatix.weparty.room.sdk.data.MemberRoomRole
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import databinding.FragmentRoomDetailInfoBinding
import diff.RoomDiffCallback
import app.room.member.MemberOptionsCallback
import platform.ApiResult
import com.lanlatix.frame.base.createLazy
import app.level.log.ToastHelper
import com.lanlatix.weparty.module.anchor.data.FromScene
import com.lanlatix.weparty.room.sdk.service.roomService

class RoomDetailInfoFragment: BaseFragment(R.layout.fragment_room_detail_info), MemberOptionsCallback {

    private val binding by viewBinding(FragmentRoomDetailInfoBinding::bind)

    private val adapter by createLazy {
        MultiTypeListAdapter<RoomDiffItem>(RoomDiffCallback())
    }

    private val memberViewModel by viewModels<RoomMemberViewModel> { RoomAttrViewModelFactory() }

    private val followViewModel by createLazy {
        FollowModule.getFollowViewModel(requireActivity())
    }

    /**
     * Maps uid to followed flag. A missing key means the state is not known yet, which differs
     * from false: onFollowClick ignores uids that are absent here.
     */
    private val followedMap = hashMapOf<Long, Boolean>()

    /**
     * Holds the members shown in the list and passed to the search dialog. It is refilled on each
     * successful load and trimmed after a successful kick.
     */
    private var members = mutableListOf<UserInfo>()

    override fun initViews() {
        super.initViews()
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Registers UserInfo rows with a binder that calls back into this fragment, so row actions
        // come back to the overrides below.
        adapter.register(UserInfo::class.java, MemberDetailInfoViewBinder(this))
        adapter.register(SingletonDiffCallback::class.java, EmptyStateAdapter())
        binding.recyclerView.adapter = adapter
        binding.searchButton.setOnClickListener {
            val args = Bundle()
            // Copies the current members into a new ArrayList, so the search dialog gets the list
            // as it was at click time. Later loads or kicks do not change the dialog's copy.
            args.putParcelableArrayList("extra_member_list", ArrayList(members))
            val searchFragment = OnlineMemberSearchFragment::class.java.newInstance()
            searchFragment.arguments = args
            searchFragment.show(childFragmentManager)
        }
    }

    override fun loadData() {
        super.loadData()
        memberViewModel.loadRankBoardMembers()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Only Success results update the list; a failed load leaves the previous members on
        // screen. clear() followed by addAll keeps the same list instance.
        memberViewModel.rankBoardMembersLiveData.observe(viewLifecycleOwner) { result ->
            if (result is ApiResult.Success) {
                val data = result.value
                members.clear()
                members.addAll(data)
                notifyMembersChanged()
            }
        }
        // When followViewModel is null, nothing is observed and followedMap stays empty. Then
        // isFollowed always returns false and every follow click returns early.
        followViewModel?.followStateLiveData?.observe(viewLifecycleOwner) { result ->
            if (result is ApiResult.Success) followedMap[result.value.first] = result.value.second
        }
    }

    override fun isRoomOwner(uid: Long): Boolean {
        return memberViewModel.isOwner(uid)
    }

    override fun isRoomAdmin(uid: Long): Boolean {
        return memberViewModel.isAdmin(uid)
    }

    override fun getMemberRole(uid: Long): MemberRoomRole {
        return memberViewModel.getRoomRole(uid)
    }

    override fun onReportClick(uid: Long) {
        super.onReportClick(uid)
        ZalriRelModule.reportUser(uid, ReportFrom.ROOM_MEMBER, ReportType.USER_INFO)
    }

    override fun onKickOutClick(member: UserInfo) {
        // The loading indicator is dismissed on each emitted result, whether it succeeds or fails.
        showLoading()
        memberViewModel.kickOutRoom(member.uid).observe(viewLifecycleOwner) { result ->
            dismissLoading()
            if (result is ApiResult.Success) {
                // Only the first member with a matching uid is removed. If none is found, the
                // count and adapter are still refreshed.
                val oldData = members.firstOrNull { it.uid == member.uid }
                if (oldData != null) {
                    members.remove(oldData)
                }
                notifyMembersChanged()
            } else if (result is ApiResult.Failure) {
                val error = result.error
                // A kick blocked by the anti-kick error shows the server's message in a dialog
                // that cannot be cancelled. Any other failure goes to a toast.
                if (error is RoomCantKickAntiKickError) {
                    CommonDialog.CommonDialogBuilder().setMessage(error.msg).setCancelable(false).build().show(childFragmentManager)
                } else {
                    ToastHelper.showFailureResult(result)
                }
            }
        }
    }

    override fun onMemberClick(member: UserInfo) {
        val args = Bundle()
        args.putLong("extra_uid", member.uid)
        val fragment = RoomMemberInfoFragment::class.java.newInstance()
        fragment.arguments = args
        // The member profile is shown on the parent's fragment manager, while the search dialog
        // uses this fragment's child manager.
        fragment.show(parentFragmentManager)
    }

    override fun onFollowClick(uid: Long) {
        super.onFollowClick(uid)
        // Example: if uid 7 is mapped to true, the click unfollows and logs UN_FOLLOWING. If uid 7
        // is unmapped, the click returns before anything is logged.
        val followedState = followedMap[uid] ?: return
        if (followedState) {
            unfollowUser(uid)
            RoomInfoStatEvent.logClick(RoomInfoStatEvent.Btn.UN_FOLLOWING)
        } else {
            followUser(uid)
            RoomInfoStatEvent.logClick(RoomInfoStatEvent.Btn.FOLLOWING)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RoomInfoStatEvent.logPageEnter()
    }

    override fun isFollowed(uid: Long): Boolean {
        // A cached uid returns its stored flag. An unknown uid triggers syncFollow and reports
        // false until followStateLiveData fills the map.
        return if (followedMap.containsKey(uid)) {
            followedMap[uid] ?: false
        } else {
            // State not known yet: request it and report "not followed" meanwhile
            followViewModel?.syncFollow(uid)
            false
        }
    }

    override fun initComponents() {
        super.initComponents()
    }

    private fun notifyMembersChanged() {
        // Keeps the count label in step with the list. It is called after both a load and a kick.
        updateMemberCount(members.size)
        adapter.setItems(members)
    }

    private fun updateMemberCount(count: Int) {
        binding.memberCount.text = ResourceUtils.getString(R.string.room_online_member_count, count)
    }

    private fun followUser(uid: Long) {
        // The result is only passed to showFailureResult. followedMap is not touched here, so the
        // cached state changes only through followStateLiveData.
        followViewModel?.followUser(uid, FollowOpFrom.ROOM_DETAIL, FromScene.IN_ROOM, roomService.channelHost.roomId)?.observe(viewLifecycleOwner) { result ->
            ToastHelper.showFailureResult(result)
        }
    }

    private fun unfollowUser(uid: Long) {
        followViewModel?.unFollowUser(uid, FollowOpFrom.ROOM_DETAIL)?.observe(viewLifecycleOwner) { result ->
            ToastHelper.showFailureResult(result)
        }
    }

    override fun getMemberInfo(uid: Long, callback: (UserInfo) -> Unit) {
        // The callback runs only on success; on failure the caller is never called back.
        memberViewModel.getRoomMemberInfo(uid).observe(viewLifecycleOwner) { result ->
            if (result is ApiResult.Success) callback(result.value)
        }
    }


    companion object {
        const val TAG = "RoomDetailInfoFragment"
    }
}
