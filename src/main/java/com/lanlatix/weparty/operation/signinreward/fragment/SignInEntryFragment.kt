/*
 * Shows the sign-in calendar through SignInViewModel. loadData fetches the week's rewards into a
 * four-column grid; the button signs in, redraws the grid from the returned list and opens the
 * reward dialog for the day marked today. A separate flag from the view model disables the button
 * and hides the dot once signed in.
 */
package com.lanlatix.weparty.operation.signinreward.fragment

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.FragmentSignInEntryBinding
import app.level.log.ToastHelper
import app.operation.signin.DailySignInRewardBinder
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.util.showRouteDialog
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.module.operation.signinreward.data.DailySignInRewardsInfo
import com.lanlatix.weparty.operation.R
import com.lanlatix.weparty.operation.signinreward.viewmodel.SignInViewModel
import platform.ApiResult

/**
 * "/operation/sign_in_reward_entry": the seven-day sign-in: each day's reward, today's marked,
 * and the sign-in button while today is not signed in yet; a sign-in shows the day's reward.
 */
class SignInEntryFragment : BaseFragment(R.layout.fragment_sign_in_entry) {

    private val binding by viewBinding(FragmentSignInEntryBinding::bind)
    private val viewModel by viewModels<SignInViewModel>()
    private val rewardAdapter = MultiTypeAdapter()

    override fun initViews() {
        super.initViews()
        // Registered before any items are set, so the grid can bind DailySignInRewardsInfo.
        rewardAdapter.register(DailySignInRewardsInfo::class.java, DailySignInRewardBinder())
        binding.rvReward.layoutManager = GridLayoutManager(context, SPAN_COUNT)
        binding.rvReward.adapter = rewardAdapter
        binding.btnSignIn.setOnClickListener { signIn() }
        // Observed on the view's lifecycle, so the button and dot follow the flag for as long as
        // the view exists.
        viewModel.observeFlag().observe(viewLifecycleOwner) { signedIn ->
            binding.btnSignIn.isEnabled = !signedIn
            binding.signInDotView.visibility = if (signedIn) android.view.View.GONE else android.view.View.VISIBLE
        }
    }

    override fun loadData() {
        super.loadData()
        // Only a success redraws the grid; a failure keeps whatever was shown.
        viewModel.getDailySignInRewards(null, null).observe(viewLifecycleOwner) {
            if (it is ApiResult.Success) showRewards(it.value.rewardsInfoList)
        }
    }

    private fun signIn() {
        // A success both refreshes the grid and opens the reward dialog; a failure shows the
        // request's error toast.
        viewModel.signIn().observe(viewLifecycleOwner) {
            when (it) {
                is ApiResult.Success -> {
                    showRewards(it.value)
                    Router.showRouteDialog(childFragmentManager, "/operation/sign_in_reward_dialog") {
                        // The first reward marked today is passed; if none is, the dialog gets
                        // null and shows only its titles.
                        putParcelable("extra_sign_in_reward", it.value.firstOrNull { reward -> reward.today })
                    }
                }
                is ApiResult.Failure -> ToastHelper.showRequestFailure(it)
            }
        }
    }

    private fun showRewards(rewards: List<DailySignInRewardsInfo>) {
        rewardAdapter.setItems(rewards)
        rewardAdapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * Four rewards per row.
         */
        private const val SPAN_COUNT = 4
    }
}
