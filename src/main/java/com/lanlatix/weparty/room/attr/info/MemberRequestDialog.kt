/*
 * Bottom dialog that lists pending member requests for a room, lets the user pick some or all of
 * them, and accepts or rejects the picked ones in one batch. The request list comes from an
 * activity-scoped view model whose memberListData feeds the adapter. Pull-to-refresh and load-more
 * only trigger that view model, and results arrive through the observer. Selection is kept twice:
 * as isSelect on each RoomMemberRequest and as requestIds in selectIdSet, and each handler updates
 * both. The row binder calls back into this dialog through MemberSelectionListener for taps,
 * selection, batch approval, profile lookup and role lookup.
 */
package com.lanlatix.weparty.room.attr.info

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import diff.RoomDiffCallback
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.util.onSingleClick
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.module.medal.MedalModule
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.room.data.RoomDiffItem
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.attr.data.EditMode
import com.lanlatix.weparty.room.attr.data.RoomMemberRequest
import com.lanlatix.weparty.room.attr.data.SingletonDiffCallback
import com.lanlatix.weparty.room.attr.info.adapter.MicMemberRequestDetailInfoViewBinder
import com.lanlatix.weparty.room.attr.info.viewmodel.RoomMicMemberRequestViewModel
import com.lanlatix.weparty.room.member.RoomMemberInfoFragment
import com.lanlatix.weparty.room.member.viewmodel.RoomMemberViewModel
import com.lanlatix.weparty.room.sdk.data.MemberRoomRole
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import platform.ApiResult
import com.lanlatix.frame.base.fastLazy
import databinding.DialogRoomRequestBinding
import app.room.adapters.EmptyStateAdapter
import app.medal2.MedalPageApi
import app.room.member.MemberSelectionListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener as RefreshListener
import app.ui.utils.dpToPx
import app.ui.utils.setGone
import app.ui.utils.setVisible

class MemberRequestDialog : BottomDialogFragment(R.layout.dialog_room_request), MemberSelectionListener {
    private val binding by viewBinding(DialogRoomRequestBinding::bind)

    override val height = dpToPx(520)

    /**
     * Scoped to the activity, so the request list state is shared with other fragments of the same
     * activity and outlives this dialog.
     */
    private val roomMicMemberRequestViewModel: RoomMicMemberRequestViewModel by activityViewModels { RoomAttrViewModelFactory() }

    private val medalViewModel: MedalPageApi? by fastLazy { MedalModule.observeMedals(requireActivity()) }

    private val memberViewModel: RoomMemberViewModel by viewModels { RoomAttrViewModelFactory() }

    private val adapter: MultiTypeListAdapter<RoomDiffItem> by fastLazy {
        MultiTypeListAdapter(RoomDiffCallback())
    }
    /**
     * Current request rows, replaced on each successful list emission and trimmed after a
     * successful batch approval; the adapter is given this same list instance.
     */
    private var members: MutableList<RoomMemberRequest> = ArrayList()
    /**
     * Holds request ids, not user ids, of the rows whose isSelect is set; the select-all check and
     * the batch dialog both read this set.
     */
    private var selectIdSet = mutableSetOf<Long>()
    override fun initViews() {
        super.initViews()
        binding.rvMembers.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context, androidx.recyclerview.widget.RecyclerView.VERTICAL, false)
        // Request rows and the empty-state singleton are registered as separate item types, so the
        // list may mix RoomMemberRequest and SingletonDiffCallback items.
        adapter.register(RoomMemberRequest::class.java, MicMemberRequestDetailInfoViewBinder(this))
        adapter.register(
            SingletonDiffCallback::class.java,
            EmptyStateAdapter(),
        )
        binding.rvMembers.adapter = adapter
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : RefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshMemberList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMoreMembers()
            }
        })
        // Entering select mode shows the selection bar and swaps the edit icon for the finish
        // label; finishing reverses both.
        binding.ivEdit.setOnClickListener {
            changeEditMode(EditMode.SELECT)
            binding.clSelectBtn.setVisible()
            binding.ivEdit.setGone()
            binding.tvFinish.setVisible()
        }
        binding.tvFinish.setOnClickListener {
            changeEditMode(EditMode.EDIT)
            binding.clSelectBtn.setGone()
            binding.ivEdit.setVisible()
            binding.tvFinish.setGone()
        }
        // The select-all check starts out unselected.
        binding.selectAllCheck.isSelected = false
        binding.selectAllBtn.setOnClickListener {
            // The check's selected state decides select-all, so it is toggled first and then
            // applied to every row.
            binding.selectAllCheck.isSelected = !binding.selectAllCheck.isSelected
            onAllBtnClick(binding.selectAllCheck.isSelected)
        }
        binding.tvReject.onSingleClick(1000L) {
            showApplyDialog(false)
        }
        binding.tvAccept.onSingleClick(1000L) {
            showApplyDialog(true)
        }
        binding.closeBtn.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Sets isSelect on every row to the given value and rebuilds selectIdSet to match; with three
     * rows, select-all on leaves three ids in the set and off leaves it empty. The full data-set
     * notification rebinds every row so the changed flags are redrawn.
     */
    private fun onAllBtnClick(isSelectAll: Boolean) {
        selectIdSet.clear()
        members.forEach {
            it.isSelect = isSelectAll
            if(isSelectAll) {
                selectIdSet.add(it.requestId)
            }else{
                selectIdSet.remove(it.requestId)
            }
        }
        adapter.submitList(members)
        adapter.notifyDataSetChanged()
    }

    /**
     * Does nothing when no row is selected; otherwise it asks for confirmation with accept or
     * reject wording and only sends the batch on the positive button.
     */
    private fun showApplyDialog(isAccept: Boolean) {
        if(selectIdSet.isEmpty()){
            return
        }
        // The selected ids are read when the user confirms
        CommonDialog.CommonDialogBuilder()
            .setContent(if(isAccept) ResourceUtils.getString(R.string.room_mic_member_arrow_tips) else ResourceUtils.getString(R.string.room_mic_member_reject_tips))
            .setOnPositive { onMemberApplyClick(selectIdSet.toList(), isAccept)  }
            .singleButton(false)
            .show(childFragmentManager)
    }

    override fun loadData() {
        super.loadData()
        refreshMemberList()
    }
    override fun observeViewModel() {
        super.observeViewModel()
        // Both the refresh and load-more indicators are stopped on every emission, success or
        // failure, since either gesture may have triggered it.
        roomMicMemberRequestViewModel.memberListData.observe(viewLifecycleOwner) { members ->
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.finishRefresh()
            when (members) {
                is ApiResult.Success -> {
                    // A success replaces the rows with new RoomMemberRequest objects built from
                    // each item's requestId and userInfo, while selectIdSet is left as it was; a
                    // failure keeps the current rows.
                    this.members = members.value.map { RoomMemberRequest(requestId = it.requestId, it.userInfo)}.toMutableList()
                    adapter.submitList(this.members)
                }
                is ApiResult.Failure -> {
                }
            }
        }
    }

    private fun refreshMemberList() {
        // The first load and pull-to-refresh both go through reset on the shared view model; new
        // rows only arrive through the memberListData observer.
        roomMicMemberRequestViewModel.reset()
    }

    private fun loadMoreMembers() {
        roomMicMemberRequestViewModel.getMemberApplyList()
    }

    /**
     * Applies the mode to every row and rebuilds selectIdSet from the rows' isSelect flags, so
     * rows selected before the mode change stay selected.
     */
    private fun changeEditMode(mode: EditMode) {
        selectIdSet.clear()
        members.forEach {
            it.mode = mode
            if(it.isSelect){
                selectIdSet.add(it.requestId)
            }
        }
        adapter.submitList(members)
        adapter.notifyDataSetChanged()
    }

    override fun onMemberApplyClick(ids: List<Long>, isArrow: Boolean) {
        // Only a successful result removes the handled requests; approving ids 4 and 7 drops both
        // rows from members and both ids from selectIdSet, while a failure leaves the list and
        // selection untouched.
        roomMicMemberRequestViewModel.batchApprove(isArrow, ids).observe(viewLifecycleOwner) { result ->
            if(result is ApiResult.Success){
                members.removeAll {
                    ids.contains(it.requestId)
                }
                selectIdSet.removeAll(ids.toSet())
                adapter.submitList(members)
            }
        }
    }

    /**
     * Rows are matched by user id, so every row of that user is toggled, each flipping its own
     * isSelect and adding or removing its requestId; only those positions are rebound.
     */
    override fun onMemberSelectClick(member: UserInfo) {
        val changedIndexes = ArrayList<Int>()
        adapter.items.forEachIndexed { index, any ->
            val rate = any as? RoomMemberRequest ?: return@forEachIndexed
            if(rate.userInfo.uid == member.uid){
                rate.isSelect = !rate.isSelect
                if(rate.isSelect){
                    selectIdSet.add(rate.requestId)
                }else{
                    selectIdSet.remove(rate.requestId)
                }
                changedIndexes.add(index)
            }
        }
        changedIndexes.forEach {
            adapter.notifyItemChanged(it)
        }
        // The select-all check is only forced at the extremes: with three rows it turns on when
        // the third id is added and off when the set empties.
        if(selectIdSet.size == members.size){
            binding.selectAllCheck.isSelected = true
        }
        if(selectIdSet.size == 0){
            binding.selectAllCheck.isSelected = false
        }
    }

    override fun onMemberClick(member: UserInfo) {
        val bundle = Bundle()
        bundle.putLong("extra_uid", member.uid)
        // The profile sheet receives the user id under extra_uid and is shown on the parent
        // fragment manager rather than this dialog's child manager.
        RoomMemberInfoFragment::class.java.newInstance().apply {
            arguments = bundle
        }.show(parentFragmentManager)
    }

    override fun getMemberInfo(uid: Long, callback: (UserInfo) -> Unit) {
        // Only a success reaches the callback, and it may run again on later emissions.
        memberViewModel.getRoomMemberInfo(uid).observe(viewLifecycleOwner) {
            if (it is ApiResult.Success) callback(it.value)
        }
    }


    override fun getMemberRole(uid: Long): MemberRoomRole {
        // Answered synchronously from the dialog-scoped member view model, unlike getMemberInfo,
        // which reports through a callback.
        return memberViewModel.getRoomRole(uid)
    }
}
