/*
 * Drives the action row of a room member card for one target user: gift, @mention, follow/unfollow
 * and an add-friend/chat button. onCreate wires the click listeners and subscribes to the follow
 * and friend view models. setMember must supply the user's info before the @mention dialog opens
 * or relationship updates apply, since both read the cached member. Follow state comes from a
 * shared stream filtered by targetUid, and the follow button toggles based on the last state seen.
 * The gift and @ actions call dismissCallback so the host can close the card.
 */
package com.lanlatix.weparty.room.member.component

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.frame.util.setContinueClicksListener
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.anchor.data.FromScene
import com.lanlatix.weparty.module.follow.FollowModule
import com.lanlatix.weparty.module.follow.data.FollowOpFrom
import com.lanlatix.weparty.module.friend.FriendModule
import com.lanlatix.weparty.module.friend.data.RelationshipStatus
import com.lanlatix.weparty.module.friend.data.RelationshipType
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.chat.view.ChatInputDialog
import com.lanlatix.weparty.room.gift.RoomGiftPanelFragment
import platform.ApiResult as Outcome
import com.lanlatix.frame.base.fastLazy
import feedback.showFailureResult
import com.lanlatix.weparty.follow.viewmodel.FollowViewModel
import com.lanlatix.weparty.friend.viewmodel.FriendViewModel
import app.room.binding.OperateLayoutBinding
import app.level.log.ToastHelper
import app.ui.utils.setGone
import app.ui.utils.setHighlightText
import app.ui.utils.setVisible
import app.ui.utils.setVisibleIf

class OperateComp(
    lifecycleOwner: LifecycleOwner,
    val binding: OperateLayoutBinding,
    val targetUid: Long,
    private val self: Boolean,
    private val dismissCallback: () -> Unit
) : ViewComponent(lifecycleOwner) {

    /**
     * Cached profile of the target, null until setMember runs; while null, relationship changes
     * are ignored and the @ action opens no dialog.
     */
    private var member: UserInfo? = null
    /**
     * Starts false, so a follow click before any state arrives sends a follow request.
     */
    private var following: Boolean = false

    /**
     * Nullable, and every use goes through a safe call, so a null view model makes the follow
     * actions do nothing; the first read happens in observeViewModel during onCreate.
     */
    private val followViewModel: FollowViewModel? by fastLazy {
        FollowModule.getFollowViewModel(requireHostActivity())
    }

    private val friendViewModel: FriendViewModel? by fastLazy {
        FriendModule.getViewModel(requireHostActivity())
    }

    override fun onCreate() {
        super.onCreate()
        initViews()
        observeViewModel()
    }

    private fun initViews() {
        binding.tvSend.setOnClickListener(::onGiftClick)
        binding.tvAt.setHighlightText(ResourceUtils.getString(R.string.room_at), "@", Typeface.DEFAULT_BOLD)
        // A member card for yourself hides the @ and gift actions.
        binding.tvAt.setVisibleIf(!self)
        binding.tvSend.setVisibleIf(!self)
        binding.tvAt.setOnClickListener(::onAtClick)
        // The branch is chosen at click time from the latest state stored by setFollowState.
        binding.tvFollow.setContinueClicksListener {
            if (following) {
                unfollowUser()
            } else {
                followUser()
            }
        }
    }

    private fun onGiftClick(view: View) {
        // With no host activity it returns before dismissCallback, so the card stays open.
        val activity = hostActivity ?: return
        val fragmentManager = activity.supportFragmentManager
        val args = Bundle()
        args.putLong("extra_uid", targetUid)
        RoomGiftPanelFragment::class.java.newInstance().apply {
            arguments = args
        }.show(fragmentManager)
        dismissCallback()
    }

    private fun onAtClick(view: View) {
        val activity = hostActivity ?: return
        // Local copy so the null check smart-casts for the Bundle below.
        val member = member
        if (member != null) {
            val fragmentManager = activity.supportFragmentManager
            val args = Bundle()
            args.putLong("extra_at_uid", targetUid)
            args.putString("extra_at_name", member.name)
            ChatInputDialog::class.java.newInstance().apply {
                arguments = args
            }.show(fragmentManager)
        }
        // Runs even when member is null, so the card closes without opening the input dialog.
        dismissCallback()
    }

    private fun observeViewModel() {
        // The stream carries (uid, following) pairs for any user, so only pairs whose first
        // element equals targetUid are applied; non-success results are ignored.
        followViewModel?.followStateLiveData?.observe(viewLifecycleOwner) { result ->
            if (result is Outcome.Success) {
                if (result.data.first == targetUid) {
                    setFollowState(result.data.second)
                }
            }
        }
        // The chat button becomes visible only here, on the first change whose uid matches the
        // cached member, and the self check keeps it hidden on your own card.
        friendViewModel?.relationshipChanges?.observe(this) { data ->
            member?.let {
                if (it.uid == data.first) {
                    binding.tvChat.setVisibleIf(!self)
                    setFriendState(it, data.second)
                }
            }
        }
    }

    /**
     * On success the button is switched to Apply locally rather than waiting for the next
     * relationship change.
     */
    private fun applyAddFriend(user: UserInfo) {
        friendViewModel?.applyRelationship(user.uid, RelationshipType.Friend, FromScene.SCENE_USER_SEARCH)
            ?.observe(this) { result ->
                val context = AppUtil.currentActivity() ?: return@observe
                if (result is Outcome.Success) {
                    ToastHelper.showToastText(ResourceUtils.getString(com.lanlatix.weparty.R.string.common_friend_request_sent_tip))
                    setFriendState(user, RelationshipStatus.Apply)
                } else if (result is Outcome.Failure) {
                    ToastHelper.showResult(result)
                }
            }
    }

    /**
     * Apply or ToApply shows a disabled waiting state, Established shows chat, and any other
     * value, including null, shows add.
     */
    private fun setFriendState(user: UserInfo?, status: RelationshipStatus?) {
        when (status) {
            RelationshipStatus.Apply, RelationshipStatus.ToApply -> {
                binding.tvChat.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    ResourceUtils.getDrawable(R.drawable.room_member_info_friend_add_waiting_ic),
                    null,
                    null
                )
                binding.tvChat.text = ResourceUtils.getString(com.lanlatix.weparty.R.string.common_waiting)
                binding.tvChat.isEnabled = false
            }
            RelationshipStatus.Established -> {
                binding.tvChat.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    ResourceUtils.getDrawable(R.drawable.room_chat_ic),
                    null,
                    null
                )
                binding.tvChat.text = ResourceUtils.getString(com.lanlatix.weparty.R.string.common_chat)
                binding.tvChat.isEnabled = true
            }
            else -> {
                binding.tvChat.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    ResourceUtils.getDrawable(R.drawable.room_member_info_friend_state_add_ic),
                    null,
                    null
                )
                binding.tvChat.text = ResourceUtils.getString(com.lanlatix.weparty.R.string.common_add)
                binding.tvChat.isEnabled = true
            }
        }
        // The listener is replaced on each call, so a click acts on the status passed to the most
        // recent call.
        binding.tvChat.setContinueClicksListener {
            user ?: return@setContinueClicksListener
            // For example, Established opens the session list with user.uid, a null status sends a
            // friend request, and waiting does nothing.
            when (status) {
                RelationshipStatus.Apply, RelationshipStatus.ToApply -> {
                }
                RelationshipStatus.Established -> {
                    val activity = hostActivity ?: return@setContinueClicksListener
                    Router.build(activity, "/session_list")
                        .withLong("extra_to_uid", user.uid)
                        .go()
                }
                else -> {
                    applyAddFriend(user)
                }
            }
        }
    }

    private fun setFollowState(following: Boolean) {
        this.following = following
        // A null member counts as not banned, so the button is shown before setMember runs.
        if (member?.isBanned != true) {
            binding.tvFollow.setVisible()
        }
        binding.tvFollow.text = if (!following) ResourceUtils.getString(com.lanlatix.weparty.R.string.common_follow) else ResourceUtils.getString(com.lanlatix.weparty.R.string.common_unfollow)
    }

    /**
     * A banned user disables gifting and hides follow; unbanning re-enables gifting but leaves
     * follow hidden until the next setFollowState.
     */
    fun setMember(info: UserInfo) {
        member = info
        if (info.isBanned) {
            binding.tvSend.isEnabled = false
            binding.tvFollow.setGone()
        } else {
            binding.tvSend.isEnabled = true
        }
    }

    /**
     * The current room id goes along with the request; the observer only reports failures, and the
     * label changes only through setFollowState.
     */
    fun followUser() {
        followViewModel?.followUser(
            targetUid,
            FollowOpFrom.ROOM_MEMBER_CARD,
            FromScene.INITIATIVE_FOLLOW,
            App.instance.mediaManager.getCurrentRoomId(),
        )?.observe(viewLifecycleOwner) { result ->
            result.showFailureResult()
        }
    }

    /**
     * Like followUser, failures are shown here while the label waits for the shared follow-state
     * stream.
     */
    fun unfollowUser() {
        followViewModel?.unFollowUser(targetUid, FollowOpFrom.ROOM_MEMBER_CARD)
            ?.observe(viewLifecycleOwner) { result ->
                result.showFailureResult()
            }
    }
}
