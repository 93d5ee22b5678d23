/*
 * Shows a game's entry fee and the coin reward for each rank, with each number highlighted by a
 * color span. On creation it fills the views from the MelsaLor info the shared view model holds.
 * It then observes the view model's game info, so each later update redraws the fee and the
 * rewards. Rank views must be in the map before rewards are shown, because showRewards looks each
 * view up by rank.
 */
package com.lanlatix.weparty.room.chatroom.page.ralsatra.comp

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner

import binding.BetsCountCoinsBinding

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.ext.applySpan
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.frame.mvvm.viewmodel.viewModelLazy
import com.lanlatix.weparty.zalvovo.data.GameRewardData
import com.lanlatix.weparty.commonui.game.GameTextView
import com.lanlatix.weparty.module.room.data.MelsaLorInfo
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.game.viewmodel.MelsaLorViewModel
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory

class BetsCountCoinsComp(lifecycleOwner: LifecycleOwner, private val binding: BetsCountCoinsBinding) : ViewComponent(lifecycleOwner) {
    /**
     * The view model is scoped to the activity's ViewModelStore, so this component shares it with
     * other users of that store. The activity must be non-null on first access.
     */
    private val melsaLorViewModel by viewModelLazy(
        MelsaLorViewModel::class,
        { activity!!.viewModelStore },
        { RoomAttrViewModelFactory() }
    )
    /**
     * Only ranks 1 and 2 get views, so the text for any other rank is built but shown nowhere.
     */
    private val rankCoinViews = hashMapOf<Int, GameTextView>()

    private fun initRankViews() {
        val melsaLorInfo: MelsaLorInfo? = melsaLorViewModel.fetchMelsaLorInfo()
        setFeeText(melsaLorInfo?.gameFee ?: 0)
        rankCoinViews[1] = binding.tvRank1Coin
        rankCoinViews[2] = binding.tvRank2Coin

        // 重新设置显示状态
        val rewardInfo = melsaLorViewModel.fetchMelsaLorInfo()?.gameRewardInfoList ?: emptyList()
        showRewards(rewardInfo)
    }

    private fun setFeeText(fee: Int) {
        val str = ResourceUtils.getString(R.string.room_game_bets_coins_count, fee)
        val builder = SpannableStringBuilder(str)
        val highColor = ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FFFFF882)
        builder.applySpan(ForegroundColorSpan(highColor), fee.toString())
        binding.tvFee.text = builder
    }

    private fun observeViewModel() {
        // Tied to viewLifecycleOwner, so updates stop with the view. A null value leaves the
        // reward views as they are and shows a fee of 0.
        melsaLorViewModel.getGameInfo().observe(viewLifecycleOwner) {
            val rewardInfo = it?.gameRewardInfoList ?: emptyList()
            showRewards(rewardInfo)
            setFeeText(it?.gameFee ?: 0)
        }
    }

    private fun showRewards(list: List<GameRewardData>) {
        list.forEach { rewardData ->
            val rankView = rankCoinViews[rewardData.rank]
            // A reward of 0 or less hides the rank's view, but its text is still set.
            if (rewardData.reward > 0) {
                rankView?.isVisible = true
            } else {
                rankView?.isVisible = false
            }
            val str = ResourceUtils.getString(R.string.room_game_rank_coins_count, rewardData.rank, rewardData.reward)
            val builder = SpannableStringBuilder(str)
            val highColor = ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FFFFF882)
            builder.applySpan(ForegroundColorSpan(highColor), rewardData.reward.toString())

            rankView?.text = builder
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Registers the rank views and draws the current info before observing.
        initRankViews()
        observeViewModel()
    }
}
