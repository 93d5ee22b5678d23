package com.lanlatix.weparty.room.attr.info.comp

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.follow.api.FollowService
import feedback.showFailureResult
import app.room.binding.FollowRoomItemBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.frame.mvvm.viewmodel.viewModelLazy
import com.lanlatix.weparty.App
import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.follow.FollowModule
import com.lanlatix.weparty.module.follow.data.FollowOpFrom
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.room.attr.info.stat.RoomInfoStatEvent
import com.lanlatix.weparty.room.attr.viewmodel.RoomAttrViewModel
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import platform.Result2 as Result
import com.lanlatix.frame.base.fastLazy as lazyInit

class RoomInfoComp(lifecycleOwner: LifecycleOwner, val binding: FollowRoomItemBinding) : ViewComponent(lifecycleOwner) {
    private val followViewModel: FollowService? by lazyInit { FollowModule.getFollowViewModel(requireHostActivity()) }

    private val attrViewModel: RoomAttrViewModel by viewModelLazy(RoomAttrViewModel::class, { hostActivity!!.viewModelStore }, { RoomAttrViewModelFactory() })

    /**
     * Follow state per uid, filled only from the follow status LiveData. A missing key means
     * unknown, not unfollowed.
     */
    private val followStatus = HashMap<Long, Boolean>()

    private fun observeViewModel() {
        followViewModel?.let { viewModel ->
            viewModel.getFollowStatusLiveData().observe(viewLifecycleOwner) { result ->
                if (result is Result.Success) {
                    val (uid, isFollow) = result.data
                    // Caching before rebinding lets isFollowing find the uid and stop querying it.
                    followStatus[uid] = isFollow
                    bindRoomInfo()
                }
            }
        }

        // The emitted item is unused: bindRoomInfo reads the current room itself and skips when
        // there is none.
        attrViewModel.getMyRoomInfoLiveData().observe(viewLifecycleOwner) { item ->
            bindRoomInfo()
        }
    }

    private fun isFollowing(uid: Long): Boolean {
        return if (followStatus.containsKey(uid)) followStatus[uid] ?: false
        else {
            // Status not known yet: request it and show "not following" until it arrives
            followViewModel?.queryFollowStatus(uid)
            // A failed query stores nothing, so every later bind asks again.
            false
        }
    }

    private fun bindRoomInfo() {
        attrViewModel.getCurrentRoomInfo()?.let { item ->
            binding.roomCover.setImageUrl(item.roomCoverUrl)
            binding.roomNameText.text = item.roomName
            binding.roomIdText.text = ResourceUtils.getString(com.lanlatix.weparty.room.R.string.room_attr_room_id, item.roomId)
            // No follow button on one's own room.
            if (item.ownerUid == ProfileModule.getCurrentUid()) {
                binding.followButton.visibility = View.GONE
            } else {
                binding.followButton.visibility = View.VISIBLE
                // Reset on every bind so the click targets the current owner.
                binding.followButton.setOnClickListener { toggleFollow(item.ownerUid) }
                binding.followButton.text = if (isFollowing(item.ownerUid)) {
                    ResourceUtils.getString(R.string.common_unfollow)
                } else {
                    ResourceUtils.getString(R.string.common_follow)
                }
            }
        }
    }

    private fun toggleFollow(uid: Long) {
        // Clicks are ignored until the follow status for this uid has arrived, even though the
        // label reads "follow" meanwhile.
        val isFollow = followStatus[uid] ?: return
        if (isFollow) {
            unfollowUser(uid)
            RoomInfoStatEvent.report(RoomInfoStatEvent.Btn.UN_FOLLOWING)
        } else {
            followUser(uid)
            RoomInfoStatEvent.report(RoomInfoStatEvent.Btn.FOLLOWING)
        }
    }

    private fun followUser(uid: Long) {
        followViewModel?.follow(uid, FollowOpFrom.ROOM_DETAIL, source = App.instance.mediaManager.source())?.observe(viewLifecycleOwner) {
            it.showFailureResult()
        }
    }

    private fun unfollowUser(uid: Long) {
        followViewModel?.unfollow(uid, FollowOpFrom.ROOM_DETAIL)?.observe(viewLifecycleOwner) {
            it.showFailureResult()
        }
    }

    override fun onCreate() {
        super.onCreate()
        observeViewModel()
        bindRoomInfo()
    }
}
