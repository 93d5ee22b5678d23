/*
 * Lists seat applicants and lets the owner or an admin answer them. initViews sets up the list and
 * asks the seat view model for applicants, and onMicApplyList then fills it. A row's answer goes
 * to agreeOnMicApply or rejectOnMicApply, and on success the local rows change. The applicants
 * field holds what is shown, so approved rows outlive a fresh list.
 */
package com.lanlatix.weparty.room.micseat.onmic

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.level.log.ToastHelper
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.micseat.viewmodel.RoomSeatViewModel
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import platform.ApiResult
import room.protocol.OpApplyOnMicUser

/**
 * The list of those who applied for a seat (the owner's and admins' page of [OnMicAndMessageDialog]):
 * an accepted one is marked so (the seat controller seats him), a rejected one leaves the list.
 */
class OnMicApplicationFragment : BaseFragment(R.layout.fragment_on_mic_application), OnMicApplyListener {

    private val seatViewModel by activityViewModels<RoomSeatViewModel> { RoomAttrViewModelFactory() }

    private val adapter = MultiTypeAdapter()

    private var applicants = listOf<OpApplyOnMicUser>()

    override fun initViews() {
        super.initViews()
        adapter.register(OpApplyOnMicUser::class.java, OnMicApplyAdapter(this))
        requireView().findViewById<RecyclerView>(R.id.rv_on_mic_apply).also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }
        seatViewModel.getOnMicApplicationList()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        seatViewModel.onMicApplyList.observe(viewLifecycleOwner) { users ->
            val approved = applicants.filter { it.approved }
            // Rows approved here stay first, and a newly listed user with the same uid is dropped.
            // For example, with user 7 approved and a new list of 7 and 9, the rows become
            // approved 7, then pending 9.
            show(approved + users.filter { user -> approved.none { it.userInfo.uid == user.uid } }.map { OpApplyOnMicUser(it) })
        }
    }

    private fun show(list: List<OpApplyOnMicUser>) {
        applicants = list
        adapter.items = list
        adapter.notifyDataSetChanged()
        // The empty hint shows only when no row, approved or pending, is left.
        requireView().findViewById<View>(R.id.tv_on_mic_apply_empty).isVisible = list.isEmpty()
    }

    override fun onAvatarClick(uid: Long) {
        // A member card for the tapped uid is built by route and shown over the activity. If the
        // route yields no fragment, nothing happens.
        val card = Router.createFragment<BottomDialogFragment>("/room/room_member_info") ?: return
        card.arguments = Bundle().apply { putLong("extra_uid", uid) }
        card.show(requireActivity().supportFragmentManager)
    }

    override fun onOpApply(uid: Long, agree: Boolean) {
        val result = if (agree) seatViewModel.agreeOnMicApply(uid) else seatViewModel.rejectOnMicApply(uid)
        result.observe(viewLifecycleOwner) {
            // A failure shows as a toast and leaves the rows as they were.
            if (it is ApiResult.Failure) {
                ToastHelper.showResult(it)
                return@observe
            }
            // On success an agreed user stays in place, marked approved, and a rejected one is
            // removed. Both changes work on applicants, not on the view model's list.
            show(if (agree) applicants.map { user -> if (user.userInfo.uid == uid) user.copy(approved = true) else user }
                 else applicants.filter { user -> user.userInfo.uid != uid })
        }
    }
}
