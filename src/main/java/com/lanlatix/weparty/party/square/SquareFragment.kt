/*
 * Hosts a two-page pager with tabs for the party square and subscription lists, plus a create
 * button and a reward (treasure chest) button. `initViews` wires the clicks and the pager, then
 * opens the page given by `tabId`, which is set before the view is built. `loadData` caches the
 * default activity type in `rewardTypeInfo`, which the chest click reads later. Each create click
 * fetches the activity config again and navigates to the edit screen only if another activity may
 * be created.
 */
package com.lanlatix.weparty.party.square

import android.view.Gravity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseFragmentAdapter
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.module.operation.OperationModule
import com.lanlatix.weparty.module.operation.banner.data.BannerType
import com.lanlatix.weparty.module.party.data.PartyEditType
import com.lanlatix.weparty.party.R
import com.lanlatix.weparty.party.data.dialogTitleBackground
import com.lanlatix.weparty.party.viewmodel.PartyViewModel
import com.lanlatix.weparty.party.viewmodel.PartyViewModelFactory
import app.party.ui.PartyTabsBinding as FragmentSquareBinding
import app.party.activity.PartyActivityTypeInfo
import platform.ApiResult as Result
import com.lanlatix.frame.base.fastLazy
import app.level.log.ToastHelper
import app.ui.utils.disableOverScroll

class SquareFragment : BaseFragment(R.layout.fragment_square) {
    private val binding by viewBinding(FragmentSquareBinding::bind)
    private val partyViewModel: PartyViewModel by viewModels { PartyViewModelFactory() }
    private val bannerViewModel by fastLazy { OperationModule.getOperationEntry(this) }

    private var rewardTypeInfo: PartyActivityTypeInfo? = null

    /**
     * Index of the page to open first, 0 by default. It is overwritten from the fragment arguments
     * before `initViews` runs.
     */
    var tabId: Int? = 0

    override fun initViews() {
        super.initViews()
        binding.createView.setOnClickListener {
            showLoading()
            // Each click starts its own config load, observed with the fragment as owner. A
            // non-success result only hides the loading view and shows nothing else.
            partyViewModel.loadActivityConfig(false).observe(this) {
                dismissLoading()
                if (it is Result.Success) {
                    if (it.data.hasNewActivityChance) {
                        activity?.also { activity ->
                            Router.build(activity, "/party/edit_party")
                                .putExtra("extra_edit_type", PartyEditType.Create.type)
                                .navigate()
                        }
                    } else {
                        ToastHelper.showToastText(ResourceUtils.getString(R.string.party_create_activity_limit))
                    }
                }
            }
        }
        binding.treasureChestView.setOnClickListener {
            // The click is ignored until `loadData` has stored a successful config result.
            val rewardInfo = rewardTypeInfo ?: return@setOnClickListener
            val message = StringBuilder(ResourceUtils.getString(R.string.party_activity_reward_title)).apply {
                // Conditions are numbered from 1, one per line. Two conditions "A" and "B" produce
                // the title, then "\n1.A\n2.B".
                rewardInfo.officialRewardConditionDescription.forEachIndexed { index, s ->
                    append('\n')
                    append("${index + 1}.")
                    append(s)
                }
            }.toString()
            CommonDialog.CommonDialogBuilder()
                .setTitleBackground(dialogTitleBackground())
                .setTitle(rewardInfo.officialRewardTopic)
                .setContentColor(com.lanlatix.weparty.R.color.color_FFFF8811)
                .setGravity(Gravity.START)
                .setMessage(message)
                .setCancelable(false)
                .build()
                .show(childFragmentManager)
        }
        partyPageAdapter = PartyPageAdapter()
        binding.pager.adapter = partyPageAdapter
        // The pager's own state is not saved, so the page shown after re-creation comes from
        // `tabId` via `switchTab`.
        binding.pager.isSaveEnabled = false
        (binding.pager.getChildAt(0) as? RecyclerView)?.disableOverScroll()
        binding.tabLayout.bindViewPagerWithTitles(binding.pager, partyPageAdapter, 0)
        // Runs after the adapter and tabs are bound, so the chosen page exists.
        switchTab(tabId)
    }

    override fun loadData() {
        super.loadData()
        // `bannerViewModel` can be null, and then no banners are requested.
        bannerViewModel?.loadBanners(listOf(BannerType.ACTIVITY_SQUARE_TOP_BANNER))
        partyViewModel.loadActivityConfig(false).observe(this) {
            if (it is Result.Success) {
                rewardTypeInfo = it.data.defaultActivityType
            }
        }
    }

    /**
     * A null `tabId` leaves the pager on its current page.
     */
    private fun switchTab(tabId: Int?) {
        if (tabId == null) return
        binding.pager.setCurrentItem(tabId)
    }

    inner class PartyPageAdapter : BaseFragmentAdapter(this@SquareFragment) {
        /**
         * Two fixed pages. Position 0 is the square list, and every other position gives the
         * subscription list.
         */
        override fun getItemCount(): Int = 2

        override fun getPageTitle(position: Int): String = if (position == 0) {
            ResourceUtils.getString(R.string.party_square)
        } else {
            ResourceUtils.getString(R.string.party_subscription)
        }

        override fun createFragment(position: Int): Fragment = if (position == 0) {
            PartySquareFragment()
        } else {
            SubscriptionPartyFragment()
        }
    }

    /**
     * Assigned in `initViews`, so reading it earlier throws.
     */
    private lateinit var partyPageAdapter: PartyPageAdapter
}
