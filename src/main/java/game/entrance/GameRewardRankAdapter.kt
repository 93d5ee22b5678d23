/*
 * Binds lucky-game title rows: title text, a rank icon, a trophy icon whose image depends on the
 * game level, and a dot shown when the reward info reports a reward to receive. Click handlers are
 * attached once per holder, and a holder may be rebound to other items. For that reason, the
 * trophy click reads the reward from the view's tag, which every bind refreshes. The rank and
 * trophy icons share one visibility flag from the item.
 */
package game.entrance

import android.view.LayoutInflater
import android.view.ViewGroup
import app.room.binding.LuckyGameTitleBinding
import app.room.playcenter.GamePanelLuckyGameTitle
import app.ui.utils.setVisibleIf
import com.lanlatix.frame.dot.DotState
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.game.data.GameActivityRewardInfo
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.playcenter.util.RoomPlayCenterResources

class GameRewardRankAdapter(
    private val rankClick: () -> Unit,
    private val trophyClick: (GameActivityRewardInfo?) -> Unit,
) : MultiTypeBinder<GamePanelLuckyGameTitle, BaseViewHolder<LuckyGameTitleBinding>>() {

    /**
     * Holds the reward from the most recent bind, which may be null. The trophy click reads the
     * reward stored on its own view instead.
     */
    private var selectedReward: GameActivityRewardInfo? = null

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<LuckyGameTitleBinding> {
        val binding = BaseViewHolder(LuckyGameTitleBinding.inflate(inflater, parent, false))
        binding.binding.rankIcon.setOnClickListener {
            rankClick()
        }
        binding.binding.trophyIcon.setOnClickListener {
            // The safe cast yields null when the tag is unset or of another type, so the callback
            // then gets null, the same as for an item without info.
            trophyClick(it.tag as? GameActivityRewardInfo)
        }
        return binding
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<LuckyGameTitleBinding>,
        item: GamePanelLuckyGameTitle
    ) {
        selectedReward = item.info
        // The tag is written on every bind, even with null, so a recycled holder never passes on
        // the previous item's reward.
        holder.binding.trophyIcon.tag = item.info
        // A null info or a false result both take the else branch and hide the dot.
        if (item.info?.hasRewardToReceived() == true) {
            holder.binding.dotView.setDotState(
                DotState(
                    isShow = true
                )
            )
        } else {
            holder.binding.dotView.setDotState(
                DotState(
                    isShow = false
                )
            )
        }
        holder.binding.titleText.text = item.title
        holder.binding.rankIcon.setImageResource(R.drawable.room_center_lucky_game_rank)
        holder.binding.trophyIcon.setImageResource(RoomPlayCenterResources.getLuckyGameRankIcon(item.gameLevel))
        holder.binding.rankIcon.setVisibleIf(item.isShowLuckyGameRank)
        holder.binding.trophyIcon.setVisibleIf(item.isShowLuckyGameRank)
    }
}
