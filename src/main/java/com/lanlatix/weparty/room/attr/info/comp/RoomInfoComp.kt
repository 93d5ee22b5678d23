/*
 * Binds the current room's cover, name and id, plus a follow button for the room owner that
 * follows or unfollows on click. Follow states arrive on the follow view model's LiveData and are
 * cached per uid. Each arrival, and each room-info emission, rebinds the whole item from
 * getCurrentRoomInfo. If an owner's state is not cached, a sync is requested and the button shows
 * "follow" until the state arrives.
 */
package com.lanlatix.weparty.room.attr.info.comp

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.lanlatix.weparty.follow.viewmodel.FollowViewModel
import com.lanlatix.weparty.module.anchor.data.FromScene
import com.lanlatix.weparty.room.sdk.service.roomService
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
import platform.ApiResult as Result
import com.lanlatix.frame.base.fastLazy as lazyInit

class RoomInfoComp(lifecycleOwner: LifecycleOwner, val binding: FollowRoomItemBinding) : ViewComponent(lifecycleOwner) {
    private val followViewModel: FollowViewModel? by lazyInit { FollowModule.getFollowViewModel(requireHostActivity()) }

    private val attrViewModel: RoomAttrViewModel by viewModelLazy(RoomAttrViewModel::class, { hostActivity!!.viewModelStore }, { RoomAttrViewModelFactory() })

    /**
     * Filled only from successful follow-state results and never cleared.
     */
    private val followStatus = HashMap<Long, Boolean>()

    private fun observeViewModel() {
        followViewModel?.let { viewModel ->
            viewModel.followStateLiveData.observe(viewLifecycleOwner) { result ->
                if (result is Result.Success) {
                    // The success payload destructures into the user id and whether that user is
                    // now followed.
                    val (uid, isFollow) = result.data
                    followStatus[uid] = isFollow
                    bindRoomInfo()
                }
            }
        }

        // The emitted item is unused; bindRoomInfo reads the current room itself.
        attrViewModel.getMyRoomInfoLiveData().observe(viewLifecycleOwner) { item ->
            bindRoomInfo()
        }
    }

    private fun isFollowing(uid: Long): Boolean {
        // The elvis only satisfies the nullable map lookup, because stored values are never null.
        return if (followStatus.containsKey(uid)) followStatus[uid] ?: false
        else {
            // Status not known yet: request it and show "not following" until it arrives
            followViewModel?.syncFollow(uid)
            false
        }
    }

    private fun bindRoomInfo() {
        attrViewModel.getCurrentRoomInfo()?.let { item ->
            binding.roomCover.setImageUrl(item.roomCoverUrl)
            binding.roomName.text = item.roomName
            binding.roomId.text = ResourceUtils.getString(com.lanlatix.weparty.room.R.string.room_attr_room_id, item.roomId)
            // Owners viewing their own room get no follow button.
            if (item.ownerUid == ProfileModule.getCurrentUid()) {
                binding.followBtn.visibility = View.GONE
            } else {
                binding.followBtn.visibility = View.VISIBLE
                // The listener is replaced on every bind, so a click targets the owner from the
                // latest bind.
                binding.followBtn.setOnClickListener { toggleFollow(item.ownerUid) }
                binding.followBtn.text = if (isFollowing(item.ownerUid)) {
                    ResourceUtils.getString(R.string.common_unfollow)
                } else {
                    ResourceUtils.getString(R.string.common_follow)
                }
            }
        }
    }

    private fun toggleFollow(uid: Long) {
        // Clicks do nothing while the state is unknown, for example before syncFollow answers.
        // This stops a guessed state from sending the wrong request.
        val isFollow = followStatus[uid] ?: return
        if (isFollow) {
            unfollowUser(uid)
            RoomInfoStatEvent.logClick(RoomInfoStatEvent.Btn.UN_FOLLOWING)
        } else {
            followUser(uid)
            RoomInfoStatEvent.logClick(RoomInfoStatEvent.Btn.FOLLOWING)
        }
    }

    private fun followUser(uid: Long) {
        // The room id is taken from roomService when the click happens, not from the bound item.
        followViewModel?.followUser(uid, FollowOpFrom.ROOM_DETAIL, FromScene.IN_ROOM, roomService.channelHost.roomId)?.observe(viewLifecycleOwner) {
            // Only failures are shown here. The button text changes only when followStateLiveData
            // delivers a new state.
            it.showFailureResult()
        }
    }

    private fun unfollowUser(uid: Long) {
        followViewModel?.unFollowUser(uid, FollowOpFrom.ROOM_DETAIL)?.observe(viewLifecycleOwner) {

            it.showFailureResult()
        }
    }

    override fun onCreate() {
        super.onCreate()
        observeViewModel()
        // Binds once right away, so the fields fill before any LiveData emits. This first bind can
        // already trigger a follow sync.
        bindRoomInfo()
    }
}
