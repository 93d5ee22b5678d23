package com.lanlatix.weparty.room.chatroom.page.chat

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import app.level.log.ToastHelper
import app.room.binding.RoomCardBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.module.follow.FollowModule
import com.lanlatix.weparty.module.follow.data.FollowOpFrom
import com.lanlatix.weparty.module.anchor.data.FromScene
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.attr.info.RoomDetailInfoDialogFragment
import com.lanlatix.weparty.room.attr.viewmodel.RoomAttrViewModel
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import platform.Result2

/**
 * The chat room's card in its top bar: the room's cover, name, id and members; a guest follows
 * the room's owner from it, while he does not follow him yet.
 */
class RoomTopBarInfoFragment : BaseFragment(R.layout.room_card) {

    private val binding by viewBinding(RoomCardBinding::bind)
    private val attrViewModel by activityViewModels<RoomAttrViewModel> { RoomAttrViewModelFactory() }
    private val followViewModel by lazy { FollowModule.getFollowViewModel(requireActivity()) }

    override fun initViews() {
        super.initViews()
        binding.followButton.setOnClickListener { follow() }
        binding.root.setOnClickListener { RoomDetailInfoDialogFragment().show(parentFragmentManager) }

        bindRoomInfo()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        attrViewModel.getMyRoomInfoLiveData().observe(viewLifecycleOwner) { bindRoomInfo() }
    }

    private fun bindRoomInfo() {
        val info = attrViewModel.getCurrentRoomInfo() ?: return
        binding.roomCover.setImageUrl(info.roomCoverUrl)
        binding.roomName.text = info.roomName
        binding.roomId.text = ResourceUtils.getString(R.string.room_attr_room_id, info.roomId)
        binding.roomMemberNum.text = info.memberCount.toString()
        val owner = info.ownerUid
        binding.followButton.isVisible = false
        if (owner != ProfileModule.getCurrentUid()) {
            followViewModel.getLocalFollow(owner).observe(viewLifecycleOwner) { following ->
                binding.followButton.isVisible = !following
            }
        }
    }

    private fun follow() {
        val owner = attrViewModel.getCurrentRoomInfo()?.ownerUid ?: return
        followViewModel.followUser(owner, FollowOpFrom.ROOM_PAGE, FromScene.INITIATIVE_FOLLOW, attrViewModel.getCurrentRoomInfo()?.roomId)
            .observe(viewLifecycleOwner) {
                if (it is Result2.Success) binding.followButton.visibility = View.GONE else ToastHelper.showResult(it)
            }
    }
}
