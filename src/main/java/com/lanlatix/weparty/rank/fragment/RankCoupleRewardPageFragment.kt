/*
 * Shows a pull-to-refresh list of couple ranking reward tiers, with each CoupleRankItem drawn by
 * CpRankingRewardTierBinder. initViews sets up the list and the refresh listener. The first
 * onResume fetches once, and after that only pull-to-refresh fetches again. Each fetch observes
 * the view model's result, stops the refresh spinner, and then either replaces the list or shows a
 * toast.
 */
package com.lanlatix.weparty.rank.fragment

import app.level.log.ToastHelper
import app.ui.decor.SpaceItemDecoration
import app.ui.utils.dpToPx
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.ext.FragmentExt
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.couple.data.CoupleRankItem
import com.lanlatix.weparty.module.couple.CoupleModule
import com.lanlatix.weparty.rank.R
import com.lanlatix.weparty.rank.binder.CpRankingRewardTierBinder
import com.lanlatix.weparty.rank.databinding.FragmentCoupleRangkingRewardListBinding
import platform.ApiResult

class RankCoupleRewardPageFragment : BaseFragment(R.layout.fragment_couple_rangking_reward_list) {

    private val binding by viewBinding(FragmentCoupleRangkingRewardListBinding::bind)
    private val adapter by lazy { MultiTypeAdapter()}

    /**
     * Set on the first onResume so that coming back to the fragment does not reload the data.
     */
    private var isLoadedData = false

    private val coupleViewModel by lazy { CoupleModule.getViewModel(this) }

    override fun initViews() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter.register(CoupleRankItem::class.java, CpRankingRewardTierBinder())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(SpaceItemDecoration(16.dpToPx(), 24.dpToPx(), 0))
        binding.refreshLayout.setOnRefreshListener {
            getData()
        }
        // Loading is a single request with no paging, so load-more is switched off.
        binding.refreshLayout.setEnableLoadMore(false)
    }

    override fun onResume() {
        super.onResume()
        if (!isLoadedData) {
            getData()
            isLoadedData = true
        }
    }

    private fun getData() {
        // If the view model is null, nothing is fetched and the refresh spinner is never stopped.
        // Each call adds a new observer tied to the view lifecycle.
        coupleViewModel?.getCoupleRankList()?.observe(viewLifecycleOwner) {
            // A result may arrive after the fragment is gone, when the binding can no longer be
            // used.
            if (!FragmentExt.isFragmentAlive(this)) return@observe
            binding.refreshLayout.finishRefresh()
            when (it) {
                is ApiResult.Success -> {
                    val data = it.value.data
                    // A null or empty list counts as an error: the toast shows and the old items
                    // stay on screen.
                    if (data.isNullOrEmpty()) {
                        ToastHelper.showToastText(ResourceUtils.getString(com.lanlatix.weparty.R.string.common_error))
                    }else{
                        // setItems replaces the whole list, so the full redraw follows.
                        adapter.setItems(data)
                        adapter.notifyDataSetChanged()
                    }
                }
                is ApiResult.Failure -> {
                    ToastHelper.showRequestFailure(it)
                }
            }
        }
    }
}
