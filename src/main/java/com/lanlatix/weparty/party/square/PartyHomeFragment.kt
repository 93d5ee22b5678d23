/*
 * Builds the party home screen: a two-page pager bound to the tab layout, a create button and a
 * reward-rules button. Both buttons ask the view model for the activity config on each tap. It
 * answers from what it kept unless nothing is kept yet or it was refreshed, and only a success
 * acts. Create opens the edit step in create mode when the config allows a new activity, and shows
 * a limit toast otherwise. The rules button builds a dialog from the default type's reward topic
 * and conditions.
 */
package com.lanlatix.weparty.party.square

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.level.log.ToastHelper
import app.party.ui.PartyHomeBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseFragmentAdapter
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.module.party.data.PartyEditType
import com.lanlatix.weparty.party.R
import com.lanlatix.weparty.party.data.dialogTitleBackground
import com.lanlatix.weparty.party.viewmodel.PartyViewModel
import com.lanlatix.weparty.party.viewmodel.PartyViewModelFactory
import platform.ApiResult

/**
 * "/party/party_home": the parties as a home page: the square and subscription pages, the create
 * button (a new activity while the user has the chance) and the official reward's rules.
 */
class PartyHomeFragment : BaseFragment(R.layout.fragment_party_home) {

    private val partyViewModel by viewModels<PartyViewModel> { PartyViewModelFactory() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = PartyHomeBinding.bind(view)
        val pages = object : BaseFragmentAdapter(this) {
            override fun getItemCount() = 2
            // Page 0 is the square and page 1 the subscriptions; the titles follow the same order.
            override fun createFragment(position: Int): Fragment = if (position == 0) PartySquareFragment() else SubscriptionPartyFragment()
            override fun getPageTitle(position: Int): String =
                ResourceUtils.getString(if (position == 0) R.string.party_square else R.string.party_subscription)
        }
        binding.pager.adapter = pages
        binding.tabLayout.bindViewPager(binding.pager, pages, 0)
        binding.createButton.setOnClickListener {
            // Each tap observes a new LiveData, tied to the view's lifecycle.
            partyViewModel.loadActivityConfig(false).observe(viewLifecycleOwner) {
                if (it !is ApiResult.Success) return@observe
                if (it.value.hasNewActivityChance) {
                    Router.build(requireActivity(), "/party/edit_party").withInt("extra_edit_type", PartyEditType.Create.type).start()
                } else {
                    ToastHelper.showToastText(ResourceUtils.getString(R.string.party_create_activity_limit))
                }
            }
        }
        binding.rewardButton.setOnClickListener {
            partyViewModel.loadActivityConfig(false).observe(viewLifecycleOwner) {
                if (it !is ApiResult.Success) return@observe
                val reward = it.value.defaultActivityType
                CommonDialog.CommonDialogBuilder()
                    .setTitleBackground(dialogTitleBackground())
                    .setTitle(reward.officialRewardTopic)
                    .setGravity(Gravity.START)
                    .setMessage(reward.officialRewardConditionDescription.withIndex()
                        .joinToString("\n", ResourceUtils.getString(R.string.party_activity_reward_title) + "\n") { (i, s) -> "${i + 1}.$s" })
                    .show(childFragmentManager)
            }
        }
    }
}
