/*
 * Shows a user's medal panel and opens a medal wall dialog when the panel is tapped. Callers can
 * push a medal wall result straight into updateMedals, or the shared view model's medal wall data
 * can push one in. updateMedals decides visibility from that result, then fills the worn-medal
 * list and level label. It also keeps the last user info passed in, for the dialog's arguments.
 */
package com.lanlatix.weparty.room.member.component

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.frame.mvvm.viewmodel.viewModels
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.module.medal.data.UserMedalsWallRes
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.room.member.viewmodel.RoomMemberInfoViewModel
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import app.room.binding.MedalPanelBinding
import app.ui.utils.setGone
import app.ui.utils.setVisible

class MedalComp(lifecycleOwner: LifecycleOwner, private val binding: MedalPanelBinding, private val userId: Long, private val showTitle: Boolean) : ViewComponent(lifecycleOwner) {

    private val viewModelLazy = viewModels<RoomMemberInfoViewModel> { RoomAttrViewModelFactory() }

    private val viewModel: RoomMemberInfoViewModel
        get() = viewModelLazy.value

    /**
     * Only a non-null argument to updateMedals sets this, so the dialog gets null until one
     * arrives.
     */
    private var userInfo: UserInfo? = null

    override fun onCreate() {
        super.onCreate()
        bindClickListeners()
        observeViewModel()
    }

    private fun bindClickListeners() {
        binding.root.setOnClickListener {
            openMedalWall()
        }
    }

    private fun observeViewModel() {
        viewModel.medalWall.observe(this) { result ->
            if (!showTitle) {
                return@observe
            }
            updateMedals(result)
        }
    }

    private fun openMedalWall() {
        (Router.createDialogFragment("/medal/medalWall") as BaseDialogFragment?)?.let {
            it.arguments = Bundle().apply {
                putParcelable("extra_user_info", userInfo)
            }
            it.show(getHostFragmentManager())
        }
    }

    fun updateMedals(medalsResult: UserMedalsWallRes?, userInfo: UserInfo? = null) {
        // A null argument keeps the previously stored user info instead of clearing it.
        userInfo?.let {
            this.userInfo = it
        }
        if (medalsResult == null) {
            binding.root.setGone()
            return
        }
        // Only a non-null empty list hides the panel here; a null list falls through to the checks
        // below.
        if (medalsResult.allReceivedMedals?.isEmpty() == true) {
            binding.root.setGone()
            return
        }
        binding.root.setVisible()
        // With no worn medals and showTitle true, the prompt texts show and the level label is
        // cleared.
        if (medalsResult.getMedalList().isEmpty()) {
            if (!showTitle) {
                binding.root.setGone()
                return
            }
            binding.tvMedal.setVisible()
            binding.tvWear.setVisible()
            binding.medalLabelLevel.setMedalLabel(null)
            binding.medalList.setMedals(medalsResult.getMedalList(), userId, getHostFragmentManager(), 5)
        } else {
            binding.tvMedal.setGone()
            binding.tvWear.setGone()
            binding.medalList.setMedals(medalsResult.getMedalList(), userId, getHostFragmentManager(), 5)
            // A level of 0 or below clears the label.
            if (medalsResult.rankScoreInfo.level > 0) {
                binding.medalLabelLevel.setMedalLabel(medalsResult.rankScoreInfo.level)
            } else {
                binding.medalLabelLevel.setMedalLabel(null)
            }
        }
    }
}
