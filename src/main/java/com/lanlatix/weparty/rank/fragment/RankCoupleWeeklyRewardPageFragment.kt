/*
 * Shows a weekly couple reward list and the viewer's own rank score. initViews registers a binder
 * for each item type and wires the rule button. onResume attaches the list observer on its first
 * run, and loadData requests intimacy records whose result observeViewModel writes into the score
 * text. Both paths go through the nullable couple API, so when CoupleModule returns null, neither
 * the list nor the score is filled. Empty, null or failed list results each render one empty-state
 * row.
 */
package com.lanlatix.weparty.rank.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import app.couple.api.CoupleApi
import app.rank.model.RankListErrorEmpty
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.ViewBindingHelper
import com.lanlatix.frame.util.ViewClickUtils
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.couple.data.CpUserLevelReward
import com.lanlatix.weparty.module.couple.CoupleModule
import com.lanlatix.weparty.module.rank.data.RankListErrorEmptyType
import com.lanlatix.weparty.rank.R
import com.lanlatix.weparty.rank.binder.RankEmptyStateBinder
import com.lanlatix.weparty.rank.binder.RankRewardSummaryBinder
import app.rank.binding.RankTipsBinding
import com.lanlatix.weparty.rank.dialog.CoupleRewardRuleDialog
import platform.ApiResult
import java.util.Locale

class RankCoupleWeeklyRewardPageFragment : BaseFragment(R.layout.fragment_couple_weekly_reward_list) {
    val binding: RankTipsBinding by ViewBindingHelper.viewBinding(
        this,
        RankTipsBinding::bind
    )

    /**
     * The adapter chooses a binder by item class, so every item set into it must be a
     * RankListErrorEmpty or a CpUserLevelReward, the two classes registered in initViews.
     */
    private val adapter by lazy { MultiTypeAdapter() }

    private val coupleViewModel: CoupleApi? by lazy {
        CoupleModule.getViewModel(this)
    }

    private var isLoadedData = false

    override fun initViews() {
        binding.tvTitle.text = ResourceUtils.getString(R.string.rank_to_weekly_rank)
        adapter.register(RankListErrorEmpty::class.java, RankEmptyStateBinder())
        adapter.register(CpUserLevelReward::class.java, RankRewardSummaryBinder())
        binding.rvList.layoutManager = LinearLayoutManager(context)
        binding.rvList.adapter = adapter
        ViewClickUtils.click(binding.ivRuleEntrance) {
            CoupleRewardRuleDialog().show(childFragmentManager)
        }
    }

    private fun getData() {
        // The observer is bound to the view lifecycle, so list updates stop reaching the adapter
        // once the view is destroyed.
        coupleViewModel?.getCoupleList()?.observe(viewLifecycleOwner) { result ->
            val errorItem = listOf(RankListErrorEmpty(RankListErrorEmptyType.ListEmpty))
            when (result) {
                is ApiResult.Success -> {
                    result.value.data.let {
                        if (it.isNullOrEmpty()) {
                            adapter.setItems(errorItem)
                            adapter.notifyDataSetChanged()
                        } else {
                            adapter.setItems(it)
                            adapter.notifyDataSetChanged()
                        }
                    }
                }

                else -> {
                    adapter.setItems(errorItem)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun loadData() {
        super.loadData()
        // The current time in milliseconds is passed as the query point, and the response arrives
        // through the getIntimacyList observer in observeViewModel.
        coupleViewModel?.getIntimacyRecords(System.currentTimeMillis())
    }

    override fun observeViewModel() {
        coupleViewModel?.getIntimacyList()?.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ApiResult.Success -> {
                    // Locale.US with %,d groups digits with commas on any device locale, so a
                    // score of 1234567 shows as 1,234,567. A null data or selfRankInfo shows 0.
                    binding.tvTipValue.text = String.format(
                        Locale.US,
                        "%,d",
                         result.value.data?.selfRankInfo?.rankScore ?: 0L
                    )
                }

                else -> {
                    binding.tvTipValue.text = "0"
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Start observing the list only on the first resume
        if (!isLoadedData) {
            getData()
            // The flag is set after subscribing, so later resumes skip getData and do not attach a
            // second observer.
            isLoadedData = true
        }
    }
}
