/*
 * Lists the weekly family rewards as one flat multi-type list. A binder is registered for each
 * item class, and loadData builds the items in section order. Family and member places use the
 * shared row binder, showing an avatar and a formatted line of rank, name and coins. A failed
 * request or null data leaves the list unset.
 */
package com.lanlatix.weparty.family.rewardlist

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.recycleview.adapter.RecyclerAdapter
import com.lanlatix.weparty.commonui.widget.CommonTopBar
import com.lanlatix.weparty.family.home.rank.FamilyRewardItem
import com.lanlatix.weparty.family.manager.FamilyHttpServiceProvider
import com.lanlatix.weparty.family.rewardlist.adapter.FamilyRewardItemViewBinder
import com.lanlatix.weparty.family.rewardlist.adapter.FamilyRewardTopTitle
import com.lanlatix.weparty.family.rewardlist.adapter.FamilyRewardTopTitleViewBinder
import com.lanlatix.weparty.family.rewardlist.adapter.PlaceholderItem
import com.lanlatix.weparty.family.rewardlist.adapter.PlaceholderViewBinder
import com.lanlatix.weparty.family.rewardlist.adapter.RewardExp
import com.lanlatix.weparty.family.rewardlist.adapter.RewardExpViewBinder
import com.lanlatix.weparty.family.rewardlist.adapter.TopContributionTitle
import com.lanlatix.weparty.family.rewardlist.adapter.TopContributionTitleViewBinder
import com.lanlatix.weparty.family.rewardlist.adapter.toRewardItem
import com.lanlatix.weparty.family.view.FamilyRowBinder
import family.FamilyRewardInfo
import kotlinx.coroutines.launch
import platform.ApiResult

/**
 * "/family/family_reward_list": the week's family rewards: under their heading the family places,
 * each with its reward tiles, then under the top-contribution heading the contribution a member
 * needs and the members' places with theirs.
 */
class RewardListActivity : BaseActivity() {

    val adapter = RecyclerAdapter()

    override fun onPreInit() {
        super.onPreInit()
        setContentView(R.layout.activity_family_list)
        findViewById<CommonTopBar>(R.id.family_list_top_bar).setTitle(R.string.family_reward_list)
        adapter.register(FamilyRewardInfo::class.java, FamilyRowBinder<FamilyRewardInfo>({ it.avatar }, {
            // The string resource must take rank, name and coins as its three arguments, in this
            // order.
            getString(R.string.family_reward_row, it.rank, it.name, it.coins)
        }))
        // Reward tiles get an empty click handler, so tapping a tile does nothing here.
        adapter.register(FamilyRewardItem::class.java, FamilyRewardItemViewBinder {})
        adapter.register(FamilyRewardTopTitle::class.java, FamilyRewardTopTitleViewBinder())
        adapter.register(TopContributionTitle::class.java, TopContributionTitleViewBinder())
        adapter.register(RewardExp::class.java, RewardExpViewBinder())
        adapter.register(PlaceholderItem::class.java, PlaceholderViewBinder())
        findViewById<RecyclerView>(R.id.family_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@RewardListActivity.adapter
        }
    }

    override fun loadData() {
        super.loadData()
        lifecycleScope.launch {
            val result = FamilyHttpServiceProvider().getWeeklyConfig()
            val reward = (result as? ApiResult.Success)?.value?.data ?: return@launch
            // Each place is followed by its own reward tiles. A place with 2 rewards becomes 3
            // items (place, tile, tile), and an empty list contributes nothing.
            fun places(list: List<FamilyRewardInfo>) = list.flatMap { listOf(it) + it.rewards.map { r -> r.toRewardItem() } }
            // The order is: family heading, family places with their tiles, member heading,
            // contribution threshold, member places with their tiles, and one trailing
            // placeholder. PlaceholderItem is used as an object, so the same instance ends every
            // list.
            adapter.items = listOf(FamilyRewardTopTitle(getString(R.string.family_reward_family_title))) +
                places(reward.familyRewardInfo) +
                TopContributionTitle(getString(R.string.family_reward_member_title)) +
                RewardExp(reward.contributeExpThreshold) + places(reward.userRewardInfo) + PlaceholderItem
            adapter.notifyDataSetChanged()
        }
    }
}
