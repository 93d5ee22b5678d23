/*
 * Shows one reward tab of the rocket panel in a three-column grid. The tab is read from the
 * arguments, and its index picks one list out of the view model's rewardDetailsLiveData. The view
 * model comes from the parent fragment when there is one, so every tab reads the same data.
 */
package com.lanlatix.weparty.game.rocket.fragment

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding2.RewardListBinding
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.game.R
import com.lanlatix.weparty.game.rocket.adapter.RocketRewardDetailAdapter
import com.lanlatix.weparty.game.rocket.data.TopRewardTabIndex
import com.lanlatix.weparty.game.rocket.viewmodel.RocketViewModel
import com.lanlatix.weparty.game.viewmodel.GameViewModelFactory
import com.lanlatix.weparty.module.operation.activity.RewardDetailData

/**
 * "/game/rocket_level_reward": a reward tab of the rocket panel ("extra_reward_tab_index": the top
 * three senders or the room's online users), the rewards of the level shown for that rank.
 */
class LevelRewardFragment : BaseFragment(R.layout.fragment_rocket_reward_list) {

    private val binding by viewBinding(RewardListBinding::bind)

    /**
     * Scoped to the parent fragment when there is one, so the tabs and the panel share an
     * instance. A fragment with no parent uses its own.
     */
    private val rocketViewModel by viewModels<RocketViewModel>({ parentFragment ?: this }) { GameViewModelFactory() }

    /**
     * A missing or differently typed argument falls back to Top1.
     */
    private val tabIndex get() = arguments?.getSerializable("extra_reward_tab_index") as? TopRewardTabIndex ?: TopRewardTabIndex.Top1

    private val listAdapter = MultiTypeAdapter()

    override fun initViews() {
        super.initViews()
        // The tab is handed to the item binder as well.
        listAdapter.register(RewardDetailData::class.java, RocketRewardDetailAdapter(tabIndex))
        binding.rewardRecyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.rewardRecyclerView.adapter = listAdapter
    }

    override fun observeViewModel() {
        super.observeViewModel()
        rocketViewModel.rewardDetailsLiveData.observe(viewLifecycleOwner) {
            // This tab's list is looked up by its index; for example, Top2 reads entry 2. A null
            // entry shows an empty grid.
            listAdapter.setItems(it[tabIndex.index].orEmpty())
            listAdapter.notifyDataSetChanged()
        }
    }
}
