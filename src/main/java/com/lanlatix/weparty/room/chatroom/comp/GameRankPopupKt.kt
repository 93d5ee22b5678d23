/*
 * Builds and shows a transparent, arrowless popup with the first-place reward and, when it is
 * positive, the second-place reward, anchored below or beside the given view. The rewards are
 * looked up by rank in the supplied list.
 */
package com.lanlatix.weparty.room.chatroom.comp

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.room.binding.GameTrophyBinding
import app.ui.utils.dpToPx
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.zalvovo.data.Game
import com.lanlatix.weparty.zalvovo.data.GameRewardData
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups

fun showGameRankPopup(
    game: Game,
    context: Context?,
    anchor: View,
    rankRewards: List<GameRewardData>
): QMUIPopup? {
    // Without a context nothing is inflated or shown, and the caller gets null.
    context ?: return null
    val rankView = GameTrophyBinding.inflate(LayoutInflater.from(context), null, false)

    // find takes the first entry with rank 1. If there is no such entry or its reward is null, the
    // label is set to an empty string and stays visible.
    val top1Reward = rankRewards.find { it.rank == 1 }?.reward?.toString() ?: ""
    rankView.tvTop1Reward.text = top1Reward
    val top2Reward = rankRewards.find { it.rank == 2 }?.reward
    // The second-place row shows only for a positive reward. A missing entry, a null reward or 0
    // hides it: a reward of 50 shows "50", while a reward of 0 hides the row.
    if (top2Reward != null && top2Reward > 0) {
        rankView.clTop2.setVisible()
        rankView.tvTop2Reward.text = top2Reward.toString()
    } else {
        rankView.clTop2.setGone()
    }
    // The popup is 200dp wide with a transparent background and no dimming, so only the inflated
    // layout is seen. The shown popup is returned to the caller.
    return QMUIPopups.popup(context, dpToPx(200))
        .preferredDirection(1)
        .arrow(false)
        .borderWidth(0)
        .radius(dpToPx(4))
        .bgColor(ResourceUtils.getColor(R.color.transparent))
        .view(rankView.root)
        .dimAmount(0F)
        .onDismiss { }
        .show(anchor)
}
