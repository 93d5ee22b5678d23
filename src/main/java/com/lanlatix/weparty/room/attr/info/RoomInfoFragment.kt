/*
 * Shows a room card with the room's cover, name, formatted id and a numeric count, and shows
 * toasts when a mic-mode change comes back with a nonzero result. loadData reads a one-time
 * snapshot from the shared attribute view model and the room service's member controller.
 * observeViewModel keeps the same views current through LiveData, so both paths end in
 * showRoomInfo and showMemberCount. Tapping the card opens the detailed info dialog and sends a
 * stat event, and a separate component bound to the fragment's lifecycle drives the follow button.
 * onNewIntent re-reads the snapshot when the fragment receives a new intent.
 */
package com.lanlatix.weparty.room.attr.info

import android.content.Intent
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.module.family.FamilyModule
import com.lanlatix.weparty.module.room.data.RoomMicMode
import com.lanlatix.weparty.module.room.data.WPRoomInfo
import com.lanlatix.weparty.module.room.member.dot.micMemberApplyDot
import com.lanlatix.weparty.module.youtube.YoutubeModule
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.attr.info.comp.RoomFollowComp
import com.lanlatix.weparty.room.attr.viewmodel.RoomAttrViewModel
import app.room.binding.RoomCardBinding
import com.lanlatix.weparty.room.member.viewmodel.RoomMemberViewModel
import com.lanlatix.weparty.room.micseat.viewmodel.RoomSeatViewModel
import com.lanlatix.weparty.room.sdk.controller.impl.WPMemberController
import com.lanlatix.weparty.room.sdk.service.getRoomService
import com.lanlatix.weparty.room.stat.RoomBaseStatEvent
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import com.lanlatix.frame.base.fastLazy as lazyInit
import app.level.log.ToastHelper

class RoomInfoFragment : BaseFragment(R.layout.room_card) {

    private val binding: RoomCardBinding by viewBinding(RoomCardBinding::bind)
    /**
     * Activity-scoped, so this instance is shared with other fragments of the same activity, while
     * memberViewModel below belongs to this fragment alone.
     */
    private val attrViewModel: RoomAttrViewModel by activityViewModels { RoomAttrViewModelFactory() }
    private val memberViewModel: RoomMemberViewModel by viewModels { RoomAttrViewModelFactory() }
    private val roomSeatViewModel by activityViewModels<RoomSeatViewModel> { RoomAttrViewModelFactory() }
    private val familyInfoViewModel by lazyInit { FamilyModule.observeMemberList(requireActivity()) }

    override fun initViews() {
        binding.root.setOnClickListener {
            // The dialog is built through its no-argument constructor and given null arguments, so
            // it gets no input from this card; it is shown through this fragment's child fragment
            // manager.
            val fragment: BaseDialogFragment = RoomDetailInfoDialogFragment::class.java.newInstance()
            fragment.arguments = null
            fragment.show(childFragmentManager)
            RoomBaseStatEvent.sendEvent(RoomBaseStatEvent.Btn.ROOM_INFO)
        }
        binding.dotView.bindDot(viewLifecycleOwner, micMemberApplyDot)

    }

    override fun initComponents() {
        super.initComponents()
        RoomFollowComp(this, binding.followButton).observeLifecycle()
    }

    override fun loadData() {
        showRoomInfo(attrViewModel.getCurrentRoomInfo())
        // Seeds the count with the controller's current value so the card is filled before
        // adminUidLiveData emits.
        showMemberCount((getRoomService().memberController as WPMemberController).getLastUserId())
    }

    override fun observeViewModel() {
        memberViewModel.adminUidLiveData.observe(viewLifecycleOwner) { showMemberCount(it) }
        attrViewModel.getMyRoomInfoLiveData().observe(viewLifecycleOwner) { showRoomInfo(it) }
        // Each result is a pair whose first element is the requested mode and whose second is a
        // numeric status code.
        roomSeatViewModel.micModeResult.observe(viewLifecycleOwner) { result ->
            handleChangeMicModeResult(result.first, result.second)
        }

    }

    private fun showMemberCount(memberCount: Long) {
        // Written as plain decimal text, so 42 appears as "42", with no grouping separators.
        binding.roomMemberNum.text = "$memberCount"
    }

    private fun showRoomInfo(roomInfo: WPRoomInfo?) {
        // A null room info returns early and leaves the cover, name and id that are already shown
        // unchanged.
        roomInfo ?: return
        binding.roomCover.setImageUrl(roomInfo.roomCoverUrl)
        binding.roomName.text = roomInfo.roomName
        binding.roomId.text = ResourceUtils.getString(R.string.room_attr_room_id, roomInfo.roomId)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        loadData()
    }

    private fun handleChangeMicModeResult(mode: RoomMicMode, result: Int) {
        // A zero result shows nothing; any other value picks a message based first on the mode and
        // then on the code.
        if (result == 0) return
        when (mode) {
            // Mode ROOM_MIC_VIDEO_ROOM with result 2 shows the level-limit text with
            // YoutubeModule's version inserted into it, while a code such as 7 falls through to
            // the generic video-failure toast.
            RoomMicMode.ROOM_MIC_VIDEO_ROOM -> when (result) {
                2 -> ToastHelper.showToastText(ResourceUtils.getString(R.string.room_type_change_to_video_fail_level_limit, YoutubeModule.getVersion().toString()))
                3 -> ToastHelper.showToastText(ResourceUtils.getString(R.string.room_type_change_to_video_fail_team_pk))
                4 -> ToastHelper.showToastText(ResourceUtils.getString(R.string.room_type_change_to_video_fail_mic_pk))
                else -> ToastHelper.showToastRes(R.string.room_type_change_to_video_fail)
            }
            // In normal mode only code 4 has its own message, and every other nonzero code reuses
            // the video-failure string.
            RoomMicMode.ROOM_MIC_NORMAL -> when (result) {
                4 -> ToastHelper.showToastText(ResourceUtils.getString(R.string.room_type_change_to_video_fail_mic_pk))
                else -> ToastHelper.showToastRes(R.string.room_type_change_to_video_fail)
            }
            else -> ToastHelper.showToastRes(R.string.room_type_change_to_chat_fail)
        }
    }
}
