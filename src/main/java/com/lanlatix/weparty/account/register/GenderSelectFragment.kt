/*
 * Lets a registering user pick female or male and saves that choice into their own profile. Two
 * views act as an exclusive toggle, and the selection sets the label colours and whether next is
 * enabled. Pressing next sends a click stat event, then asks the profile view model to save a copy
 * of the cached profile with the new gender. The observed result dismisses loading; on success it
 * stores the profile, clears the register flag and calls enablePrimary on the activity-scoped view
 * model, and on failure it toasts any message.
 */
package com.lanlatix.weparty.account.register

import androidx.fragment.app.activityViewModels
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.statistics.CommonEventValue
import com.lanlatix.weparty.account.R
import com.lanlatix.weparty.account.databinding.FragmentGenderSelectBinding
import com.lanlatix.weparty.account.stat.AccountGenderSelectStatEvent
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.Gender
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.storage.AppPref
import platform.ApiResult
import app.level.log.ToastHelper
import app.login.viewmodel.ToggleViewModel
import app.login.viewmodel.ViewModelFactory

class GenderSelectFragment : BaseFragment(R.layout.fragment_gender_select) {

    private val binding: FragmentGenderSelectBinding by viewBinding(FragmentGenderSelectBinding::bind)

    private val profileViewModel by lazy { ProfileModule.observeUserState(this) }

    /**
     * Scoped to the host activity by activityViewModels, so other fragments of that activity get
     * the same instance that receives enablePrimary.
     */
    private val registerProfileViewModel by activityViewModels<ToggleViewModel> {
        ViewModelFactory()
    }

    /**
     * A second tap on the chosen view deselects it, which disables next again.
     */
    private fun updateFinishBtnStatus() {
        binding.nextBtn.isEnabled =
            binding.femaleView.isSelected || binding.maleView.isSelected
    }

    /**
     * Both labels are recomputed every time, so a label whose view was just cleared reverts to the
     * h2 colour.
     */
    private fun updateGenderTextColor() {
        binding.femaleText.setTextColor(
            ResourceUtils.getColor(
                if (binding.femaleView.isSelected) {
                    com.lanlatix.frame.style.R.color.color_font_grey_h1
                } else {
                    com.lanlatix.frame.style.R.color.color_font_grey_h2
                }
            )
        )
        binding.maleText.setTextColor(
            ResourceUtils.getColor(
                if (binding.maleView.isSelected) {
                    com.lanlatix.frame.style.R.color.color_font_grey_h1
                } else {
                    com.lanlatix.frame.style.R.color.color_font_grey_h2
                }
            )
        )
    }

    override fun initViews() {
        super.initViews()
        binding.apply {
            femaleView.setOnClickListener {
                // This toggles rather than sets, so tapping twice clears the choice. Clearing the
                // other view keeps at most one view selected.
                femaleView.isSelected = !femaleView.isSelected
                maleView.isSelected = false
                updateGenderTextColor()
                updateFinishBtnStatus()
            }
            maleView.setOnClickListener {
                maleView.isSelected = !maleView.isSelected
                femaleView.isSelected = false
                updateGenderTextColor()
                updateFinishBtnStatus()
            }
            nextBtn.setOnClickListener {
                // Male is only the default. Next is enabled only while a view is selected, so this
                // value stands only when the male view is selected.
                var gender = Gender.MALE.gender
                var type = AccountGenderSelectStatEvent.Type.MALE
                if (femaleView.isSelected) {
                    type = AccountGenderSelectStatEvent.Type.FEMALE
                    gender = Gender.FEMALE.gender
                }
                val event = AccountGenderSelectStatEvent(CommonEventValue.Action.BTN_CLICK)
                event.btnParam().setValue(AccountGenderSelectStatEvent.Btn.NEXT)
                event.typeParam().setValue(type)
                event.send()
                val userInfo = ProfileModule.getSelfUserInfo()
                val uid = AccountModule.getUid()
                // With no cached profile, or a uid of 0, nothing is saved and no loading appears,
                // though the event above was still sent.
                if (userInfo != null && uid != 0L) {
                    showLoading()
                    profileViewModel?.saveUserInfo(userInfo.copy(gender = gender))
                }
            }
        }
        updateFinishBtnStatus()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // If profileViewModel is null, no observer is attached and saves never complete here.
        profileViewModel?.getMyUserInfo()?.observe(this) { result ->
            dismissLoading()
            when (result) {
                is ApiResult.Success -> {
                    ProfileModule.saveUserInfo(result.value as UserInfo)
                    AppPref.needRegister = false
                    registerProfileViewModel.enablePrimary()
                }
                is ApiResult.Failure -> {
                    // An empty message shows no toast, but loading was already dismissed above.
                    if (result.error.msg.isNotEmpty()) {
                        ToastHelper.showToastText(result.error.msg)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the page logs another show event.
        val event = AccountGenderSelectStatEvent(CommonEventValue.Action.SHOW)
        event.pageParam().setValue(AccountGenderSelectStatEvent.Page.GENDER_SELECT)
        event.send()
    }
}
