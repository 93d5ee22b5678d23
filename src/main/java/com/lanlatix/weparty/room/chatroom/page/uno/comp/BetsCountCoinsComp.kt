/*
 * Shows the game's entry fee and the coin rewards for ranks 1 and 2, using game info from a view
 * model shared across the host activity. onCreate first fills the rank-to-view map and draws the
 * current info. It then observes gameInfo so that later changes redraw both. Each amount is
 * formatted into a string resource, with the number passed to applySpan for a highlight color.
 */
package com.lanlatix.weparty.room.chatroom.page.uno.comp

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.room.binding.GameBetBinding as UnoBetsCountBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.ext.applySpan
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.frame.mvvm.viewmodel.sharedActivityViewModel
import com.lanlatix.weparty.zalvovo.data.GameRewardData
import com.lanlatix.weparty.commonui.game.GameTextView
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.game.viewmodel.MelsaLorViewModel
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory

class BetsCountCoinsComp(
    lifecycleOwner: LifecycleOwner,
    private val binding: UnoBetsCountBinding
) : ViewComponent(lifecycleOwner) {
    /**
     * The !! throws if hostActivity is null when the store is requested.
     */
    private val melsaLorViewModel by sharedActivityViewModel(
        MelsaLorViewModel::class,
        { hostActivity!!.viewModelStore },
        { RoomAttrViewModelFactory() }
    )
    
    /**
     * Maps a rank number to its coin view; only ranks 1 and 2 are ever put in, by
     * updateBetsDisplay.
     */
    private val rankCoinViews = HashMap<Int, GameTextView>()

    private fun updateBetsDisplay() {
        val roomInfo = melsaLorViewModel.fetchMelsaLorInfo()
        showGameFee(roomInfo?.gameFee ?: 0)
        // The map must be filled before showRankRewards runs, or no reward finds a view.
        rankCoinViews[1] = binding.tvRank1Coin
        rankCoinViews[2] = binding.tvRank2Coin
        
        showRankRewards(melsaLorViewModel.fetchMelsaLorInfo()?.gameRewardInfoList ?: emptyList())
    }

    private fun showGameFee(fee: Int) {
        val text = ResourceUtils.getString(R.string.room_game_bets_coins_count, fee)
        val spannableString = SpannableStringBuilder(text)
        applySpan(
            spannableString,
            ForegroundColorSpan(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FFFFF882)),
            fee.toString()
        )
        binding.tvBetCount.text = spannableString
    }

    private fun observeViewModel() {
        // A null info shows a fee of 0 and an empty reward list, which leaves the rank views
        // untouched.
        melsaLorViewModel.gameInfo.observe(viewLifecycleOwner) { melsaLorInfo ->
            showRankRewards(melsaLorInfo?.gameRewardInfoList ?: emptyList())
            showGameFee(melsaLorInfo?.gameFee ?: 0)
        }
    }

    private fun showRankRewards(rankRewards: List<GameRewardData>) {
        rankRewards.forEach { reward ->
            val rankView = rankCoinViews[reward.rank]
            if (rankView != null) {
                // A reward of 0 hides the view: for example, rank 2 with 0 coins makes tvRank2Coin
                // GONE.
                rankView.visibility = if (reward.reward > 0) View.VISIBLE else View.GONE
            }

            val text = ResourceUtils.getString(
                R.string.room_game_rank_coins_count,
                reward.rank,
                reward.reward
            )
            val spannableString = SpannableStringBuilder(text)
            applySpan(
                spannableString,
                ForegroundColorSpan(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FFFFF882)),
                reward.reward.toString()
            )
            rankView?.text = spannableString
        }
    }

    override fun onCreate() {
        super.onCreate()
        updateBetsDisplay()
        observeViewModel()
    }
}
