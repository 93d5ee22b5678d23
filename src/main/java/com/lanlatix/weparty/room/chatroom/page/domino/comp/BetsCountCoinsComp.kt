/*
 * Shows the game's entry fee and per-rank coin rewards on a bet panel, with each number tinted. On
 * creation it renders the info MelsaLorViewModel currently holds, then re-renders whenever its
 * gameInfo LiveData emits. Rewards reach the screen through a map from rank to text view, and only
 * ranks 1 and 2 have views.
 */
package com.lanlatix.weparty.room.chatroom.page.domino.comp

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import app.room.binding.GameBetBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.ext.applySpan
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.frame.mvvm.viewmodel.activityViewModels
import com.lanlatix.weparty.zalvovo.data.GameRewardData
import com.lanlatix.weparty.commonui.game.GameTextView
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.game.viewmodel.MelsaLorViewModel
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory

class BetsCountCoinsComp(lifecycleOwner: LifecycleOwner, private val binding: GameBetBinding) :
    ViewComponent(lifecycleOwner) {

    private val melsaLorViewModel by activityViewModels<MelsaLorViewModel> { RoomAttrViewModelFactory() }

    // Rank -> text view showing that rank's reward
    private val rankCoinViews = HashMap<Int, GameTextView>()

    private fun initViews() {
        // Missing info falls back to a fee of 0 rather than hiding the text.
        showGameFee(melsaLorViewModel.fetchMelsaLorInfo()?.gameFee ?: 0)
        // The map must be filled before showRankRewards runs below, or every lookup finds no view
        // and no reward is shown.
        rankCoinViews[1] = binding.tvRank1Coin
        rankCoinViews[2] = binding.tvRank2Coin
        showRankRewards(melsaLorViewModel.fetchMelsaLorInfo()?.gameRewardInfoList ?: emptyList())
    }

    private fun showGameFee(gameFee: Int) {
        val content = ResourceUtils.getString(R.string.room_game_bets_coins_count, gameFee)
        val ss = SpannableStringBuilder(content)
        val color = ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FFFFF882)
        ss.applySpan(ForegroundColorSpan(color), gameFee.toString())
        binding.tvBetCount.text = ss
    }

    private fun observeViewModel() {
        melsaLorViewModel.gameInfo.observe(viewLifecycleOwner) {
            showRankRewards(it?.gameRewardInfoList ?: emptyList())
            showGameFee(it?.gameFee ?: 0)
        }
    }

    private fun showRankRewards(gameRewardInfoList: List<GameRewardData>) {
        // Ranks absent from the list keep their previous visibility and text.
        gameRewardInfoList.forEach {
            val rankView = rankCoinViews[it.rank]
            // A rank with no view is skipped, while a view whose reward is 0 or negative is hidden
            // but still gets new text.
            rankView?.isVisible = it.reward > 0
            val content = ResourceUtils.getString(R.string.room_game_rank_coins_count, it.rank, it.reward)
            val ss = SpannableStringBuilder(content)
            val color = ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FFFFF882)
            ss.applySpan(ForegroundColorSpan(color), it.reward.toString())
            rankView?.text = ss
        }
    }

    /**
     * The initial render comes before observing, so a later emission replaces the fetched
     * snapshot.
     */
    override fun onCreate() {
        super.onCreate()
        initViews()
        observeViewModel()
    }
}
