/*
 * Shows how many of the user's gift packages remain out of the total, and the rewards in a
 * package, in a three-column grid. The view model's state LiveData drives the whole page: each
 * state rewrites the tips text and replaces the reward list. initData starts observing before it
 * asks the view model to load. The rule and record dialogs open as router routes.
 */
package com.lanlatix.weparty.operation.invite

import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.ActivityInviteRewardBinding
import app.share.adapter.RewardDetailBinder
import app.torvarel.model.TorvaRelInviteRewardItemData
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.operation.R
import com.lanlatix.weparty.operation.invite.viewmodel.TorvaRelInviteViewModel

/**
 * "/operation/inviteReward": the invite activity's page: the gift packages left of those the
 * current user can hand out, the rewards in a package, and the rule and record dialogs.
 */
class InviteRewardActivity : BaseActivity() {

    /**
     * The binding is inflated on first use; the unsynchronized lazy is only touched from activity
     * callbacks here.
     */
    private val binding: ActivityInviteRewardBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityInviteRewardBinding.inflate(layoutInflater)
    }

    private val viewModel: TorvaRelInviteViewModel by viewModels()

    private val rewardAdapter = MultiTypeAdapter()

    override fun onPreInit() {
        super.onPreInit()
        setContentView(binding.root)
        rewardAdapter.register(TorvaRelInviteRewardItemData::class.java, RewardDetailBinder())
        binding.rvReward.layoutManager = GridLayoutManager(this, SPAN_COUNT)
        binding.rvReward.adapter = rewardAdapter
    }

    override fun initData() {
        super.initData()
        // A null state shows 0 of 0 and an empty grid.
        viewModel.stateLiveData.observe(this) { state ->
            binding.tvTips.text = ResourceUtils.getString(
                R.string.operation_big_support_invite_tips,
                state?.remainingPackageNum ?: 0,
                state?.packageNum ?: 0
            )
            // The whole list is replaced and redrawn on each state, not diffed.
            rewardAdapter.setItems(state?.rewardItemList.orEmpty())
            rewardAdapter.notifyDataSetChanged()
        }
        viewModel.loadTorvaRelInviteInfo(true)
    }

    override fun initListeners() {
        super.initListeners()
        binding.ivBack.setOnClickListener { finish() }
        // The rule and record pages are opened by route path, not by class.
        binding.btnRule.setOnClickListener { Router.navigate(this, "/operation/torvaRelInvite/rule").start() }
        binding.tvRecord.setOnClickListener { Router.navigate(this, "/operation/torvaRelInvite/record").start() }
    }

    companion object {
        private const val SPAN_COUNT = 3
    }
}
