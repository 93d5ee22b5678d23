/*
 * Builds a one-column list of three item kinds from itemList: the header at position 0, the
 * rewards card at position 1 and the rank tab pager after them. initViews registers a binder for
 * each item class, links the nested scrolling layout to the list and hands the list to the
 * adapter. loadData then fetches the weekly config and replaces the rewards card in place, so that
 * card must stay at index 1.
 */
package com.lanlatix.weparty.family.square

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.family.model.FamilyViewPagerTabs
import app.family.summary.FamilyStarsSummary
import com.lanlatix.frame.download.viewmodel.DownloadViewModel
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.RecyclerAdapter
import com.lanlatix.weparty.commonui.widget.nestedscrolling.RVNestedScrollingLayout
import com.lanlatix.weparty.family.home.rank.DecorApi
import com.lanlatix.weparty.family.home.rank.FamilyRankFragment
import com.lanlatix.weparty.family.rewardlist.adapter.toRewardItem
import com.lanlatix.weparty.family.square.adapter.FamilyHeaderViewBinder
import com.lanlatix.weparty.family.square.adapter.FamilyRewardViewBinder
import com.lanlatix.weparty.family.square.adapter.FamilySquareViewPagerViewBinder
import com.lanlatix.weparty.family.viewmodel.rank.FamilyRankViewModel
import com.lanlatix.weparty.module.family.data.FamilyRankType
import com.lanlatix.weparty.storage.file.FilePath
import factory.DefaultViewModelFactory
import family.FamilyNoneState
import platform.ApiResult

/**
 * The family home's "Family square" page: its header (with the family rules), the rewards of the
 * week's first family place, and the family rank boards (day, week, season), a tab each.
 */
class FamilySquareFragment : BaseFragment(R.layout.fragment_family_square) {

    private val rankViewModel by viewModels<FamilyRankViewModel> { DefaultViewModelFactory() }
    private val downloadViewModel by viewModels<DownloadViewModel>()
    private val adapter = RecyclerAdapter()
    /**
     * Starts with the header marker and an empty rewards card, so the list shows both before any
     * data arrives; initViews adds the tabs.
     */
    private val itemList = arrayListOf<Any>(FamilyNoneState, DecorApi(emptyList()))

    override fun initViews() {
        super.initViews()
        val nestedLayout = requireView().findViewById<RVNestedScrollingLayout>(R.id.family_square_nested_layout)
        val list = requireView().findViewById<RecyclerView>(R.id.family_square_list)
        nestedLayout.target = requireActivity()
        nestedLayout.setParentRecyclerView(list)
        // The header asks for a file by URL. The file is downloaded into the download directory
        // and, on success, the downloaded data goes back through the played callback. With no
        // download directory nothing is fetched.
        adapter.register(FamilyNoneState::class.java, FamilyHeaderViewBinder { url, played ->
            val dir = FilePath.downloadDir() ?: return@FamilyHeaderViewBinder
            // Observed with viewLifecycleOwner, so a download that finishes after the view is gone
            // does not reach the header.
            downloadViewModel.download(dir, url).observe(viewLifecycleOwner) { if (it is ApiResult.Success) played(it.data) }
        })
        adapter.register(DecorApi::class.java, FamilyRewardViewBinder({ openRewardList() }, { openRewardList() }))
        // The pager binder reports a view back, and that view becomes the nested layout's divide
        // view.
        adapter.register(FamilyViewPagerTabs::class.java, FamilySquareViewPagerViewBinder(this) { nestedLayout.setDivideView(it) })
        // itemList lives as long as the fragment, not its view, so this check stops a later
        // initViews from adding a second tab pager. Each tab carries a function that builds a
        // FamilyRankFragment for its rank type.
        if (itemList.none { it is FamilyViewPagerTabs }) itemList.add(FamilyViewPagerTabs(listOf(
            FamilyStarsSummary(R.string.rank_daily) { FamilyRankFragment.newInstance(FamilyRankType.DAILY) },
            FamilyStarsSummary(R.string.rank_weekly) { FamilyRankFragment.newInstance(FamilyRankType.WEEKLY) },
            FamilyStarsSummary(R.string.rank_family_season) { FamilyRankFragment.newInstance(FamilyRankType.SEASON) },
        )))
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        adapter.items = itemList
    }

    override fun loadData() {
        super.loadData()
        rankViewModel.getWeeklyConfig().observe(viewLifecycleOwner) { result ->
            val rewards = (result as? ApiResult.Success)?.data?.familyRewardInfo?.firstOrNull()?.rewards ?: return@observe
            // Only the first reward info entry is used. A failed call, a missing config or null
            // rewards leaves the empty card as it is.
            itemList[1] = DecorApi(rewards.map { it.toRewardItem() })
            adapter.notifyItemChanged(1)
        }
    }

    private fun openRewardList() {
        Router.build(requireContext(), "/family/family_reward_list").start()
    }
}
