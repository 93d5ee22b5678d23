/*
 * Shows who invited a new user, in one of two modes chosen by a boolean argument. onCreate reads
 * the three arguments; initViews sets the texts for the mode and fills the name and avatar frame
 * through showInviter. Only the plain mode lists the rewards in a three-column grid and fetches
 * the inviter's avatar from the profile module on the fragment's lifecycleScope.
 */
package com.lanlatix.weparty.operation.newuserinvitereward

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.InviteRewardBinding
import app.share.adapter.RewardDetailBinder
import app.torvarel.model.TorvaRelInviteRewardItemData
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.module.operation.newuserinvite.data.NewUserInviteReward
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.operation.R
import kotlinx.coroutines.launch
import platform.ApiResult

/**
 * "/new_user": a new user who came by an invite link sees who invited them. A plain invite
 * ([NewUserInviteReward] in "extra_new_user_invite_reward") shows the inviter and the rewards it
 * gave; a team invite ("extra_is_team_invite") shows the team's leader ("extra_leader_info").
 */
class NewUserInviteRewardDialog : BaseDialogFragment(R.layout.dialog_new_user_invite_reward) {

    var inviteReward: NewUserInviteReward? = null
    var leaderInfo: UserInfo? = null
    var isTeamInvite: Boolean = false

    private val binding by viewBinding(InviteRewardBinding::bind)
    private val rewardAdapter = MultiTypeAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inviteReward = arguments?.getParcelable("extra_new_user_invite_reward")
        leaderInfo = arguments?.getParcelable("extra_leader_info")
        // getBoolean already gives false for an absent key; the elvis covers a null arguments
        // bundle.
        isTeamInvite = arguments?.getBoolean("extra_is_team_invite") ?: false
    }

    override fun initViews() {
        super.initViews()
        // Registered before any items are set, so the adapter has a binder for the wrapped reward
        // items.
        rewardAdapter.register(TorvaRelInviteRewardItemData::class.java, RewardDetailBinder())
        binding.rvRewards.layoutManager = GridLayoutManager(context, SPAN_COUNT)
        binding.rvRewards.adapter = rewardAdapter
        binding.tvGetReward.setOnClickListener { dismiss() }
        if (isTeamInvite) {
            binding.tvTips.setText(R.string.operation_new_user_invite_reward_dialog_content_team)
            binding.tvRewardTips.setText(R.string.operation_new_user_invite_reward_dialog_leader)
            // In team mode the leader's avatar URL comes with the argument, so no fetch is made; a
            // missing leader gives uid 0 and no avatar frame.
            showInviter(leaderInfo?.uid ?: 0L, leaderInfo?.name)
            binding.ivAvatar.setImageUrl(leaderInfo?.url)
        } else {
            binding.tvTips.setText(R.string.operation_new_user_invite_reward_dialog_content_personal)
            binding.tvRewardTips.setText(R.string.operation_new_user_invite_reward_dialog_inviter)
            // Without the reward argument the plain mode stops after its texts: no name, rewards
            // or avatar are shown.
            val reward = inviteReward ?: return
            showInviter(reward.inviteUid, reward.inviteName)
            // Each raw reward is wrapped in TorvaRelInviteRewardItemData, the type registered
            // above.
            rewardAdapter.setItems(reward.rewardList.map { TorvaRelInviteRewardItemData(it) })
            rewardAdapter.notifyDataSetChanged()
            // The avatar is fetched by the inviter's uid, not read from the argument; any result
            // other than a success with data leaves the avatar as the layout set it.
            lifecycleScope.launch {
                val info = (ProfileModule.getUserInfoByUid(reward.inviteUid, false) as? ApiResult.Success<UserInfo>)?.data
                if (info != null) binding.ivAvatar.setImageUrl(info.url)
            }
        }
    }

    private fun showInviter(uid: Long, name: String?) {
        binding.tvName.text = name
        // Uid 0 stands for no user, so the frame lookup is skipped.
        if (uid != 0L) binding.avatarFrame.showAvatarFrame(uid)
    }

    override fun resetWindowAttributes(window: Window) {
        super.resetWindowAttributes(window)
        window.setLayout(ScreenUtils.dp(303f), WindowManager.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    companion object {
        /**
         * Three reward cells per row.
         */
        private const val SPAN_COUNT = 3
    }
}
