package com.lanlatix.weparty.family.rewardlist

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.recycleview.adapter.RecyclerAdapter
import com.lanlatix.weparty.commonui.widget.CommonTopBar
import com.lanlatix.weparty.family.manager.FamilyHttpServiceProvider
import com.lanlatix.weparty.family.view.FamilyRowBinder
import family.FamilyRewardInfo
import kotlinx.coroutines.launch
import platform.Result2

/** "/family/family_reward_list": the week's family rewards, the family's then the members', by rank. */
class RewardListActivity : BaseActivity() {

    val adapter = RecyclerAdapter()

    override fun onPreInit() {
        super.onPreInit()
        setContentView(R.layout.activity_family_list)
        findViewById<CommonTopBar>(R.id.family_list_top_bar).setTitle(R.string.family_reward_list)
        adapter.register(FamilyRewardInfo::class.java, FamilyRowBinder<FamilyRewardInfo>({ it.avatar }, {
            getString(R.string.family_reward_row, it.rank, it.name, it.coins)
        }))
        findViewById<RecyclerView>(R.id.family_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@RewardListActivity.adapter
        }
    }

    override fun loadData() {
        super.loadData()
        lifecycleScope.launch {
            val result = FamilyHttpServiceProvider().getWeeklyConfig()
            val reward = (result as? Result2.Success)?.value?.data ?: return@launch
            adapter.items = reward.familyRewardInfo + reward.userRewardInfo
            adapter.notifyDataSetChanged()
        }
    }
}
