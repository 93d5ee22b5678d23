/*
 * Shows rank rewards in a vertical list whose background and data both depend on rankType, which
 * must be set before onPreInit reads it. onPreInit picks the background and registers one binder
 * per row class, initData subscribes the list to the view model's reward data, and initListeners
 * asks that view model to load rewards for rankType.
 */
package com.lanlatix.weparty.rank

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.rank.binder.RankRewardTimeViewBinder
import com.lanlatix.weparty.rank.binder.RankRewardTierBinder
import com.lanlatix.weparty.rank.binder.RewardStatBinder
import com.lanlatix.weparty.rank.viewmodel.RankRewardViewModel
import com.lanlatix.weparty.rank.viewmodel.RankViewModelFactory
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import app.rank.binding.RankRewardBinding
import app.rank.model.RankRewardDetail
import app.rank.model.RankRewardTimeData
import app.rank.model.RankRewardTips

class RankRewardActivity : BaseActivity() {
    // 排行榜类型
    var rankType: Int = 1

    /**
     * NONE skips locking; the layout is inflated on first access, in onPreInit.
     */
    private val binding: RankRewardBinding by lazy(LazyThreadSafetyMode.NONE) {
        RankRewardBinding.inflate(layoutInflater)
    }

    private val rankRewardViewModel: RankRewardViewModel by viewModels {
        RankViewModelFactory()
    }

    private val adapter = MultiTypeAdapter()

    override fun onPreCreate() {
        super.onPreCreate()
        Router.inject(this)
    }

    override fun onPreInit() {
        super.onPreInit()
        QMUIStatusBarHelper.setStatusBarDarkMode(this)
        setContentView(binding.root)
        binding.topBar.setToTransparentMode()
        binding.topBar.setTitleTextColor(com.lanlatix.weparty.R.color.color_FFFFFF)
        // rankType defaults to 1 and is read only here, so a later change to it does not repaint
        // the background.
        binding.root.setBackgroundResource(resolveRewardBackground(rankType))

        adapter.register(RankRewardTimeData::class.java, RankRewardTimeViewBinder())
        adapter.register(RankRewardDetail::class.java, RankRewardTierBinder())
        adapter.register(RankRewardTips::class.java, RewardStatBinder())

        binding.rvContent.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvContent.adapter = adapter
    }

    override fun initData() {
        super.initData()
        // Every emission replaces the whole item list and redraws all rows.
        rankRewardViewModel.getRewardLiveData().observe(this) {
            adapter.setItems(it)
            adapter.notifyDataSetChanged()
        }
    }

    override fun initListeners() {
        super.initListeners()
        // Results arrive through the LiveData observed in initData, not as a return value.
        rankRewardViewModel.getRewardData(rankType)
    }

    companion object {
        /**
         * 根据排行榜奖励类型, 返回对应背景
         */
        private fun resolveRewardBackground(rewardType: Int): Int {
            // Example: rankType 5 falls to else and gets the gift background, same as 1.
            return when (rewardType) {
                0 -> R.drawable.rank_reward_party_bg
                1 -> R.drawable.rank_reward_gift_bg
                2 -> R.drawable.rank_reward_star_bg
                else -> R.drawable.rank_reward_gift_bg // 默认
            }
        }
    }
}
