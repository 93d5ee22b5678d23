package app.room.playcenter

import com.lanlatix.weparty.module.game.data.GameActivityRewardInfo
import com.lanlatix.weparty.module.room.data.RoomDiffItem

data class GamePanelLuckyGameTitle(
    val title: String,
    var isShowLuckyGameRank: Boolean = false,
    val gameLevel: Int = 0,
    var info: GameActivityRewardInfo? = null
) : RoomDiffItem {
    override fun areContentsTheSame(newItem: RoomDiffItem): Boolean {
        return newItem as? GamePanelLuckyGameTitle == this
    }
}
