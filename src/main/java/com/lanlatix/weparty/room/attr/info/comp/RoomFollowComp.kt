/*
 * Drives one image button that lets a non-owner follow the room owner and, once following, join or
 * apply to become a mic member. State is kept in three flags (followed, applying, micMember), fed
 * by follow-status and membership LiveData and by click results, and each change goes through
 * updateFollowIcon, which picks the icon or hides the button. The constructor runs initView,
 * loadData and observeViewModel in that order, so the button starts hidden until an observer
 * reports state. Loading is skipped for the room owner.
 */
package com.lanlatix.weparty.room.attr.info.comp

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LifecycleOwner
import android.view.View
import app.level.log.ToastHelper
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.frame.mvvm.viewmodel.activityViewModels
import com.lanlatix.frame.mvvm.viewmodel.viewModels
import com.lanlatix.weparty.App
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.module.follow.FollowModule
import com.lanlatix.weparty.module.follow.data.FollowOpFrom
import com.lanlatix.weparty.module.anchor.data.FromScene
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.attr.info.viewmodel.RoomMicMemberViewModel
import com.lanlatix.weparty.room.attr.viewmodel.RoomAttrViewModel
import com.lanlatix.weparty.room.member.viewmodel.RoomMemberViewModel
import com.lanlatix.weparty.room.stat.RoomBaseStatEvent
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import platform.ApiResult
import com.lanlatix.frame.base.fastLazy

class RoomFollowComp(lifecycleOwner: LifecycleOwner, binding: AppCompatImageView) :
    ViewComponent(lifecycleOwner) {

    /**
     * Set only from a successful userFollowedLiveData result whose uid matches the room owner;
     * followUser does not change it directly.
     */
    private var followed = false
    private var applying = false
    private var micMember = false

    private val memberViewModel by viewModels<RoomMemberViewModel> { RoomAttrViewModelFactory() }
    /**
     * May be null; then follow status is never requested or observed, and followed stays false.
     */
    private val followViewModel by fastLazy { FollowModule.getFollowViewModel(requireHostActivity()) }
    private val attrViewModel by activityViewModels<RoomAttrViewModel> { RoomAttrViewModelFactory() }
    val roomMicMemberViewModel by viewModels<RoomMicMemberViewModel> { RoomAttrViewModelFactory() }

    val container: AppCompatImageView = binding

    init {
        initView()
        loadData()
        observeViewModel()
    }

    private fun loadData() {
        if (!memberViewModel.isCurrentUserOwner()) {
            memberViewModel.getRoomOwnerUid()?.let {
                // The answer comes back through userFollowedLiveData, observed in
                // observeViewModel.
                followViewModel?.isUserFollowed(it)
            }
            // The pair's first value means the user is already a mic member, and the second means
            // an application is pending.
            roomMicMemberViewModel.isRoomMember().observe(viewLifecycleOwner) {
                micMember = it.first
                applying = it.second
                updateFollowIcon(followed, it.first, it.second)
            }
            roomMicMemberViewModel.roomMemberLiveData.observe(viewLifecycleOwner) {
                // True hides the button without touching the flags; false clears both flags and
                // redraws.
                if (it) {
                    container.setGone()
                } else {
                    micMember = false
                    applying = false
                    updateFollowIcon(followed, micMember, applying)
                }
            }
        }
    }

    private fun initView() {
        container.setGone()
        container.setOnClickListener {
            onFollowClick(it)
        }
    }

    private fun onFollowClick(view: View) {
        // Once followed, a click means mic membership, so it does nothing for an existing member
        // or a pending application.
        if (followed) {
            if (micMember) {
                return
            }
            if (applying) {
                return
            }
            // Each click adds a new observer; non-success results are dropped without a message.
            roomMicMemberViewModel.memberApply().observe(viewLifecycleOwner) { result ->
                if (result is ApiResult.Success) {
                    applying = true
                    // With member mode off (default false), applying is an immediate join:
                    // (followed=true, micMember=true) hides the button. With it on, micMember
                    // stays false and the pending-apply icon shows.
                    if (!attrViewModel.isRoomConfigOn(GlobalConfigType.GLOBAL_ROOM_MEMBER_MODE.value, false)) {
                        micMember = true
                        applying = false
                        ToastHelper.showToastText(ResourceUtils.getString(R.string.room_mic_member_join_success))
                    } else {
                        ToastHelper.showToastText(ResourceUtils.getString(R.string.room_mic_member_application_sent))
                    }
                    // True is passed as applying even after a join; that is harmless because
                    // micMember=true already hides the button.
                    updateFollowIcon(followed, micMember, true)
                }
            }
        } else {
            // If the owner uid is null, nothing happens and no stat event is reported.
            memberViewModel.getRoomOwnerUid()?.let {
                followUser(it)
                RoomBaseStatEvent.report(RoomBaseStatEvent.Btn.FOLLOWING, RoomBaseStatEvent.Result.OPEN)
            }
        }
    }

    private fun observeViewModel() {
        followViewModel?.userFollowedLiveData?.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ApiResult.Success -> {
                    if (!memberViewModel.isCurrentUserOwner()) {
                        val pair = result.data
                        val uid = pair.first
                        val roomOwnerUid = memberViewModel.getRoomOwnerUid()
                        // Results for any other uid are ignored, so follow updates for other users
                        // cannot change this button.
                        if (roomOwnerUid != null && uid == roomOwnerUid) {
                            followed = pair.second
                            updateFollowIcon(pair.second, micMember, applying)
                        }
                    }
                }
                is ApiResult.Failure -> {
                    ToastHelper.showFailureResult(result)
                }
            }
        }
    }

    private fun followUser(uid: Long) {
        // Only failures are shown; the icon changes only when userFollowedLiveData later reports
        // this owner as followed.
        followViewModel?.followUser(
            uid = uid,
            from = FollowOpFrom.ROOM_PAGE,
            scene = FromScene.INITIATIVE_FOLLOW,
            followInRoom = App.instance.mediaManager.getUid()
        )?.observe(viewLifecycleOwner) { result ->
            ToastHelper.showFailureResult(result)
        }
    }

    // Shows the follow icon first, then the mic member join/apply icon, otherwise hides the button.
    fun updateFollowIcon(followed: Boolean, micMember: Boolean, applying: Boolean) {
        // The follow icon wins for anyone not following who is not a manager; managers never see
        // it. Example: followed=true, micMember=false, applying=false, not owner gives the
        // mic-join icon.
        if (!followed&&!memberViewModel.isCurrentUserManager()) {
            container.setVisible()
            container.setImageResource(com.lanlatix.weparty.R.drawable.follow_followed_circle_orange_28_ic)
        } else if (!micMember && !memberViewModel.isCurrentUserOwner()) {
            container.setVisible()
            if (applying) {
                container.setImageResource(com.lanlatix.weparty.R.drawable.member_mic_in_apply_ic)
            } else {
                container.setImageResource(com.lanlatix.weparty.R.drawable.member_mic_circle_orange_28_ic)
            }
        } else {
            container.setGone()
        }
    }
}
