/*
 * Fills a coin panel with the entry fee and the reward for each rank, with each number tinted by a
 * colour span. On create it reads the current game info once, maps ranks 1 and 2 to their text
 * views, and then renders both parts. After that, every gameInfo update renders them again. The
 * rank views must be registered before any rewards are shown, or the lookups find nothing.
 */
package com.lanlatix.weparty.room.chatroom.page.ludo.comp

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.room.binding.RankCoinsBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.ext.SpannableExt
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.frame.mvvm.viewmodel.activityViewModels
import com.lanlatix.weparty.zalvovo.data.GameRewardData
import com.lanlatix.weparty.commonui.game.GameTextView
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.game.viewmodel.MelsaLorViewModel
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory

internal class BetsCountCoinsComp(lifecycleOwner: LifecycleOwner, private val binding: RankCoinsBinding) : ViewComponent(lifecycleOwner) {

    private val melsaLorViewModel by activityViewModels<MelsaLorViewModel> { RoomAttrViewModelFactory() }

    /**
     * Maps a rank number to its text view. Only ranks 1 and 2 are filled, so rewards for any other
     * rank touch no view.
     */
    private val rankCoinViews = HashMap<Int, GameTextView>()

    override fun onCreate() {
        super.onCreate()
        initCoinViews()
        observeViewModel()
    }

    private fun initCoinViews() {
        val currentGameInfo = melsaLorViewModel.fetchMelsaLorInfo()
        // With no game info, the fee shows as 0.
        showBetsCount(currentGameInfo?.gameFee ?: 0)
        rankCoinViews[1] = binding.rank1CoinText
        rankCoinViews[2] = binding.rank2CoinText

        val rankRewardList = melsaLorViewModel.fetchMelsaLorInfo()?.gameRewardInfoList ?: emptyList()
        showRankRewards(rankRewardList)
    }

    private fun showBetsCount(betsCount: Int) {
        val betsCountText = ResourceUtils.getString(R.string.room_game_bets_coins_count, betsCount)
        val spannableString = SpannableStringBuilder(betsCountText)
        val colorSpan = ForegroundColorSpan(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FFFFF882))
        // Passes the fee's digits as the text to colour, so a fee of 50 tints "50" within the
        // formatted string.
        SpannableExt.applySpan(spannableString, colorSpan, betsCount.toString())
        binding.betCountText.text = spannableString
    }

    private fun observeViewModel() {
        melsaLorViewModel.gameInfo.observe(viewLifecycleOwner) { gameInfo ->
            val rankRewardList = gameInfo?.gameRewardInfoList ?: emptyList()
            // A null gameInfo gives an empty list, so no rank view changes, and the fee falls back
            // to 0.
            showRankRewards(rankRewardList)
            showBetsCount(gameInfo?.gameFee ?: 0)
        }
    }

    private fun showRankRewards(rankRewardList: List<GameRewardData>) {
        rankRewardList.forEach { rewardInfo ->
            val textView = rankCoinViews[rewardInfo.rank]
            // A reward of 0 or less hides that rank's line; for example, rank 2 with reward 0
            // becomes GONE, though its text is still set.
            textView?.visibility = if (rewardInfo.reward > 0) View.VISIBLE else View.GONE
            val rewardText = ResourceUtils.getString(R.string.room_game_rank_coins_count, rewardInfo.rank, rewardInfo.reward)
            val spannableString = SpannableStringBuilder(rewardText)
            val colorSpan = ForegroundColorSpan(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FFFFF882))
            SpannableExt.applySpan(spannableString, colorSpan, rewardInfo.reward.toString())
            textView?.text = spannableString
        }
    }
}
