package com.lanlatix.weparty.room.chatroom.comp

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.room.binding.GameTrophyBinding
import app.ui.utils.pxToDp
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.zalvovo.data.Game
import com.lanlatix.weparty.zalvovo.data.GameRewardData
import com.qmuiteam.qmui.widget.popup.SSSsS_2
import com.qmuiteam.qmui.widget.popup.Ss55sSsSs_2

/**
 * Shows rewards for ranks 1 and 2 only. With duplicate ranks, the first matching entry wins.
 */
fun showGameRankPopup(
    game: Game,
    context: Context?,
    anchor: View,
    rankRewards: List<GameRewardData>
): SSSsS_2<*>? {
    context ?: return null
    val rankView = GameTrophyBinding.inflate(LayoutInflater.from(context), null, false)

    // A missing rank 1 shows empty text; the row itself stays visible.
    val top1Reward = rankRewards.find { it.rank == 1 }?.reward?.toString() ?: ""
    rankView.top1Reward.text = top1Reward
    val top2Reward = rankRewards.find { it.rank == 2 }?.reward
    // The rank 2 row is hidden when that entry is absent or its reward is zero or negative.
    if (top2Reward != null && top2Reward > 0) {
        rankView.clTop2.setVisible()
        rankView.top2Reward.text = top2Reward.toString()
    } else {
        rankView.clTop2.setGone()
    }
    return Ss55sSsSs_2.s5SS55s55(context, pxToDp(200))
        .SSSSSS5(1)
        .ssSs5SsS(false)
        .S5Ssss55(0)
        .SS55(pxToDp(4))
        .sSSSs5sS(ResourceUtils.getColor(R.color.transparent))
        .sssSSssS5S(rankView.root)
        .s5SS55s55(0F)
        .SS5s { }
        .Ss5sss5s5s(anchor)
}
