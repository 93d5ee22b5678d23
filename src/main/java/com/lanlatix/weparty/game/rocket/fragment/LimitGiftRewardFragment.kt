/*
 * Shows the rocket panel's limited-time gifts as a vertical list, one line per gift with its id
 * and experience multiple. It observes giftsLiveData on the RocketViewModel shared through the
 * parent fragment, and replaces the whole list on every change.
 */
package com.lanlatix.weparty.game.rocket.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding2.RewardListBinding
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.game.R
import com.lanlatix.weparty.game.databinding.ItemRocketLimitGiftBinding
import com.lanlatix.weparty.game.rocket.viewmodel.RocketViewModel
import com.lanlatix.weparty.game.viewmodel.GameViewModelFactory
import com.lanlatix.weparty.module.room.data.RoomLimitTimeGiftData

/** "/game/rocket_limit_gift": the rocket panel's Room tab, the limited-time gifts of the level shown. */
class LimitGiftRewardFragment : BaseFragment(R.layout.fragment_rocket_reward_list) {

    private val binding by viewBinding(RewardListBinding::bind)

    /** The rocket panel's view model, whose level this page shows. */
    private val rocketViewModel by viewModels<RocketViewModel>({ parentFragment ?: this }) { GameViewModelFactory() }

    private val listAdapter = MultiTypeAdapter()

    override fun initViews() {
        super.initViews()
        // Only RoomLimitTimeGiftData items are registered, and GiftBinder draws them.
        listAdapter.register(RoomLimitTimeGiftData::class.java, GiftBinder())
        binding.rewardRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.rewardRecyclerView.adapter = listAdapter
    }

    override fun observeViewModel() {
        super.observeViewModel()
        rocketViewModel.giftsLiveData.observe(viewLifecycleOwner) {
            // Each delivery replaces the list, and notifyDataSetChanged redraws all rows.
            listAdapter.setItems(it)
            listAdapter.notifyDataSetChanged()
        }
    }

    /**
     * A nested, non-inner class holds no reference to the fragment, so it takes its strings from
     * the row's own context.
     */
    private class GiftBinder : MultiTypeBinder<RoomLimitTimeGiftData, BaseViewHolder<ItemRocketLimitGiftBinding>>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
            BaseViewHolder(ItemRocketLimitGiftBinding.inflate(inflater, parent, false))

        override fun onBindViewHolder(holder: BaseViewHolder<ItemRocketLimitGiftBinding>, item: RoomLimitTimeGiftData) {
            // The gift id and the multiple are both truncated to Int before formatting.
            holder.binding.tvGift.text = holder.binding.root.context.getString(
                R.string.game_rocket_limit_gift_item, item.giftId.toInt(), item.expAddMultiple.toInt()
            )
        }
    }
}
