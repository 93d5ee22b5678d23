/*
 * The room's bottom bar wires each button to a routed dialog, a panel, or a call on the room
 * service. The mic and apply buttons' visibility and icons are recomputed only in refresh().
 * refresh() runs once in initViews and again whenever the seats, the apply status or the on-mic
 * mode emit. It reads the current state from roomService and the view models instead of the
 * emitted values. The message button also expands the game chat panel when the game's input is
 * visible.
 */
package com.lanlatix.weparty.room.chatroom.page.chat

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.level.log.ToastHelper
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.playcenter.RoomPlayCenterPanelFragment
import com.lanlatix.weparty.room.attr.viewmodel.RoomAttrViewModel
import com.lanlatix.weparty.room.data.ApplyOnMicStatus
import com.lanlatix.weparty.room.data.RoomOnMicMode
import com.lanlatix.weparty.room.game.viewmodel.MelsaLorViewModel
import com.lanlatix.weparty.module.room.data.RoomChatMessagePanelStatus
import com.lanlatix.weparty.room.member.viewmodel.RoomMemberViewModel
import com.lanlatix.weparty.room.micseat.onmic.OnMicAndMessageDialog
import com.lanlatix.weparty.room.micseat.viewmodel.RoomSeatViewModel
import com.lanlatix.weparty.room.sdk.service.roomService
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import kotlinx.coroutines.launch
import platform.ApiResult

/**
 * The chat room's bottom bar: the chat input (in a game's room with the game's chat panel), the emotions, the gift panel; on a seat, one's own
 * microphone on or off; in a room that lets only the invited on mic, the application for a seat
 * (made or taken back by a guest, the applicants' list for the owner and admins).
 */
class RoomBottomOperateFragment : BaseFragment(R.layout.fragment_room_bottom_operate) {

    /**
     * All four view models are activity-scoped, so this bar shares state with the page and its
     * other parts.
     */
    private val seatViewModel by activityViewModels<RoomSeatViewModel> { RoomAttrViewModelFactory() }
    private val attrViewModel by activityViewModels<RoomAttrViewModel> { RoomAttrViewModelFactory() }
    private val memberViewModel by activityViewModels<RoomMemberViewModel> { RoomAttrViewModelFactory() }
    private val melsaLorViewModel by activityViewModels<MelsaLorViewModel> { RoomAttrViewModelFactory() }

    override fun initViews() {
        super.initViews()
        // requireView is safe here because initViews runs with the view created; refresh, called
        // later, checks instead.
        val view = requireView()
        view.findViewById<View>(R.id.iv_operate_message).setOnClickListener {
            // In a game's room the game's chat panel opens with the input.
            if (melsaLorViewModel.isInputVisible()) melsaLorViewModel.setPanelStatus(RoomChatMessagePanelStatus.Expanding)
            // If the router makes no dialog for the path, the tap does nothing.
            showDialog("/room/chat_input_dialog")
        }
        view.findViewById<View>(R.id.iv_operate_emoji).setOnClickListener { showDialog("/room/room_emotion") }
        view.findViewById<View>(R.id.iv_operate_gift).setOnClickListener { showDialog("/room/send_gift_panel") }
        view.findViewById<View>(R.id.iv_operate_play_center).setOnClickListener {
            // Shown on the activity's fragment manager, like the routed dialogs.
            RoomPlayCenterPanelFragment().show(requireActivity().supportFragmentManager)
        }
        view.findViewById<View>(R.id.iv_operate_mic).setOnClickListener {
            // The muted state is read at tap time, and the request asks for the opposite state.
            val muted = roomService.micController.isUserMicMuted(ProfileModule.getCurrentUid())
            // The call runs in the view's lifecycle scope and is cancelled if the view goes. The
            // icon is not changed here; it only changes when refresh runs from an observer.
            viewLifecycleOwner.lifecycleScope.launch {
                val result = roomService.micController.muteMic(!muted, true)
                // Only a failure shows feedback; a success is silent.
                if (result is ApiResult.Failure) ToastHelper.showResult(result)
            }
        }
        view.findViewById<View>(R.id.iv_operate_apply_on_mic).setOnClickListener { onApplyClick() }
        refresh()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // These observers ignore their values and just call refresh, which reads everything
        // afresh.
        seatViewModel.micSeatsInfo.observe(viewLifecycleOwner) { refresh() }
        seatViewModel.applyOnMic.observe(viewLifecycleOwner) { refresh() }
        attrViewModel.getOnMicModeLiveData().observe(viewLifecycleOwner) { refresh() }
    }

    private fun showDialog(path: String) {
        val dialog = Router.createFragment<BaseDialogFragment>(path) ?: return
        dialog.show(requireActivity().supportFragmentManager)
    }

    private fun onApplyClick() {
        when {
            // A manager always gets the applicants' dialog, whatever their own application status.
            memberViewModel.isCurrentUserManager() -> OnMicAndMessageDialog().show(requireActivity().supportFragmentManager)
            // A waiting guest's tap withdraws the application; only a failure shows a toast.
            seatViewModel.currentApplyOnMicStatus() == ApplyOnMicStatus.APPLYING ->
                seatViewModel.cancelOnMicApply().observe(viewLifecycleOwner) { if (it is ApiResult.Failure) ToastHelper.showResult(it) }
            else -> seatViewModel.applyOnMic().observe(viewLifecycleOwner) {
                // Any result other than Success, failure or otherwise, goes to showResult.
                if (it is ApiResult.Success) ToastHelper.showToastRes(R.string.room_apply_on_mic_success_tip) else ToastHelper.showResult(it)
            }
        }
    }

    /** Shows the own microphone's button while seated, and the application's while the room asks for one. */
    private fun refresh() {
        // Without a view there is nothing to update.
        val view = view ?: return
        val uid = ProfileModule.getCurrentUid()
        // Seated decides the mic button's visibility and, in Invite mode, whether a guest may
        // apply.
        val seated = roomService.micController.isUserOnMic(uid)
        view.findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.iv_operate_mic).apply {
            isVisible = seated
            setImageResource(
                if (roomService.micController.isUserMicMuted(uid)) R.drawable.room_operate_mic_closed_white_36_ic
                else R.drawable.room_operate_mic_opened_white_36_ic
            )
        }
        val manager = memberViewModel.isCurrentUserManager()
        val applying = seatViewModel.currentApplyOnMicStatus() == ApplyOnMicStatus.APPLYING
        view.findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.iv_operate_apply_on_mic).apply {
            // && binds tighter than ||, so this reads: applying, or (Invite mode and (manager or
            // not seated)). In Invite mode, a seated guest who is not applying sees no button,
            // while a manager sees it. While applying, the button shows in any mode.
            isVisible = applying || attrViewModel.getOnMicMode() == RoomOnMicMode.Invite && (manager || !seated)
            setImageResource(
                when {
                    manager -> R.drawable.room_operate_apply_on_mic_list_white_36_ic
                    applying -> R.drawable.room_operate_apply_on_mic_waiting_white_36_ic
                    else -> R.drawable.room_operate_apply_on_mic_white_36_ic
                }
            )
        }
    }
}
