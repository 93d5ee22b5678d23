/*
 * Shows a two-tab screen: page 0 lists activities for activityType, and page 1 shows the square.
 * Router.inject fills tabId and activityType from the launching intent, and initView then uses
 * tabId to choose the starting page and tab. loadData requests the top banner and fetches hot
 * activity info. On success, that fetch keeps the default activity type in squareInfo. A new
 * intent only refreshes the view model.
 */
package com.lanlatix.weparty.party.square

import android.content.Intent
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseFragmentAdapter
import com.lanlatix.weparty.module.operation.OperationModule
import com.lanlatix.weparty.module.operation.banner.data.BannerType
import com.lanlatix.weparty.party.activity.ActivitiesFragment
import com.lanlatix.weparty.party.viewmodel.PartyViewModel
import com.lanlatix.weparty.party.viewmodel.PartyViewModelFactory
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import app.party.ui.ActivityPartySquareBinding
import app.party.activity.PartyActivityTypeInfo
import platform.ApiResult as Result
import com.lanlatix.frame.base.createLazy
import app.ui.utils.disableOverScroll

class PartySquareActivity : BaseActivity() {

    /**
     * Index of the page shown first. It is written by the router binder from the intent, and 0
     * selects the activities tab.
     */
    var tabId = 0

    /**
     * Passed to ActivitiesFragment when page 0 is created.
     */
    var activityType = 0

    lateinit var partyPageAdapter: PartyPageAdapter

    /**
     * Default activity type from the last successful hot activity fetch. It stays null until a
     * fetch succeeds.
     */
    private var squareInfo: PartyActivityTypeInfo? = null

    val viewBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPartySquareBinding.inflate(layoutInflater)
    }

    private val partyViewModel by viewModels<PartyViewModel> { PartyViewModelFactory() }
    val bannerViewModel by createLazy {
        OperationModule.getOperationEntry(this)
    }

    override fun onPreCreate() {
        super.onPreCreate()
        // initView reads the injected tabId and activityType, so injection has to happen before
        // the pager is built.
        Router.inject(this)
    }

    override fun onPreInit() {
        super.onPreInit()
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        setContentView(viewBinding.root)
        initView()
    }

    private fun initView() {
        partyPageAdapter = PartyPageAdapter()
        binding.viewPage.adapter = partyPageAdapter
        // With saving off, a recreated screen does not restore its last page by itself; it opens
        // at tabId again.
        binding.viewPage.isSaveEnabled = false
        (binding.viewPage.getChildAt(0) as? RecyclerView)?.disableOverScroll()
        // Passing false jumps straight to the page without a scroll animation.
        binding.viewPage.setCurrentItem(tabId, false)
        binding.tabLayout.bindViewPagerWithTitles(
            binding.viewPage,
            partyPageAdapter,
            tabId,
            true
        )
        binding.viewBack.setOnClickListener { finish() }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // tabId and activityType are not read again from the new intent; only the view model data
        // reloads.
        partyViewModel.refresh()
    }

    override fun loadData() {
        super.loadData()
        // If getOperationEntry gave null, no banner is requested.
        bannerViewModel?.loadBanners(
            listOf(
                BannerType.ACTIVITY_SQUARE_TOP_BANNER,
            )
        )
        val hotActivityInfoLiveData = partyViewModel.fetchHotActivityInfo(false)
        // The observer follows this activity's lifecycle. Results that are not Success leave
        // squareInfo unchanged.
        hotActivityInfoLiveData.observe(this) {
            if (it is Result.Success) {
                squareInfo = it.data.defaultActivityType
            }
        }
    }

    private val binding get() = viewBinding

    /**
     * Always two pages, with titles in the same order as the fragments: 0 is activities, 1 is the
     * square.
     */
    inner class PartyPageAdapter: BaseFragmentAdapter(this@PartySquareActivity) {
        override fun createFragment(position: Int): Fragment {
            return if (position == 0) {
                ActivitiesFragment.newInstance(activityType)
            } else {
                SquareFragment()
            }
        }

        override fun getItemCount(): Int = 2

        override fun getPageTitle(position: Int): String {
            return if (position == 0) {
                ResourceUtils.getString(com.lanlatix.weparty.R.string.medal_type_activity)
            } else {
                ResourceUtils.getString(com.lanlatix.weparty.party.R.string.party_square)
            }
        }
    }
}
