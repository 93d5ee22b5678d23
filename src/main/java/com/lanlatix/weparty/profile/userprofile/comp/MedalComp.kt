/*
 * Shows or hides a profile's medal section based on medal-wall data. On create it sends root
 * clicks to callBack, subscribes to the view model's my-medal LiveData, and requests the medal
 * wall for userId. Both sources feed showMedals, which toggles visibility of the root,
 * wearMedalLayout and medalLayout. The LiveData updates are applied only when showWearMedal is
 * true.
 */
package com.lanlatix.weparty.profile.userprofile.comp

import app.profile.binding.MedalInfoBinding
import app.ui.utils.setGone
import app.ui.utils.setVisible
import androidx.lifecycle.LifecycleOwner
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.frame.mvvm.viewmodel.viewModels
import com.lanlatix.weparty.module.medal.data.UserMedalsWallRes
import com.lanlatix.weparty.profile.viewmodel.ProfileViewModel
import com.lanlatix.weparty.profile.viewmodel.ProfileViewModelFactory
import platform.ApiResult as Resource

class MedalComp(
    lifecycleOwner: LifecycleOwner,
    private val binding: MedalInfoBinding,
    private val userId: Long,
    private val showWearMedal: Boolean,
    private val callBack:()->Unit
): ViewComponent(lifecycleOwner) {
    private val profileViewModelDelegate = viewModels<ProfileViewModel> { ProfileViewModelFactory() }
    private val profileViewModel by profileViewModelDelegate

    fun bindClickListener() {
        binding.root.setOnClickListener {
            callBack()
        }
    }

    private fun observeViewModel() {
        // The subscription is always made; the flag is checked on each emission, so later updates
        // are dropped while showWearMedal is false.
        profileViewModel.getMyMedalLiveData().observe(this) {
            if (!showWearMedal) {
                return@observe
            }
            showMedals(it)
        }
    }

    private fun loadData() {
        // Success shows the returned data and Failure hides the whole section by passing null. Any
        // other result state falls to the else branch and leaves the current views unchanged.
        profileViewModel.getMedalWall(userId, false, true).observe(this) {
            when(it){
                is Resource.Success -> {
                    val res = it.data
                    showMedals(res)
                }

                is Resource.Failure -> {
                    showMedals(null)
                }

                else -> {}
            }
        }
    }

    fun showMedals(res: UserMedalsWallRes?) {
        if (res == null) {
            setGone(binding.root)
            return
        }
        // Hidden when the user has received no medals at all
        val allReceivedMedals = res.allReceivedMedals
        // A null allReceivedMedals is treated like a non-empty one, so the section shows. Only an
        // empty list hides it.
        if (allReceivedMedals == null || allReceivedMedals.isNotEmpty()) {
            setVisible(binding.root)

            if (res.getMedalList().isEmpty()) {
                if (showWearMedal) {
                    setVisible(binding.wearMedalLayout)
                    setGone(binding.medalLayout)
                } else {
                    setGone(binding.root)
                }
            } else {
                setGone(binding.wearMedalLayout)
                setVisible(binding.medalLayout)
                binding.medalList.setMedals(res.getMedalList(), userId, getHostFragmentManager())

                // A level of 0 or below clears the label by passing null.
                if (res.rankScoreInfo.level > 0) {
                    binding.medalLabel.setMedalLabel(res.rankScoreInfo.level)
                } else {
                    binding.medalLabel.setMedalLabel(null)
                }
            }
        } else {
            setGone(binding.root)
        }
    }

    override fun onCreate() {
        super.onCreate()
        bindClickListener()
        observeViewModel()
        loadData()
    }
}
