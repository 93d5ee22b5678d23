/*
 * Sets up a seat view by extending the base class's decor setup with five more decor views, all
 * built on the shared dynamicLayers.
 */
package com.lanlatix.weparty.room.micseat.game.uno

import android.content.Context
import android.util.AttributeSet
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.micseat.decor.game.GameAvatarFrameDecorView
import com.lanlatix.weparty.room.micseat.decor.game.GameCloakDecorView
import com.lanlatix.weparty.room.micseat.decor.game.GameMatchingAvatarDecorView
import com.lanlatix.weparty.room.micseat.decor.game.GameMatchingRoleDecorView
import com.lanlatix.weparty.room.micseat.decor.game.GameSingleMatchingNameDecorView
import com.lanlatix.weparty.room.micseat.game.BaseGameMatchingSeatView

// UNO 游戏匹配座位
class UnoMatchingSeatView(
    context: Context, attrs: AttributeSet? = null
) : BaseGameMatchingSeatView(context, attrs) {

    override fun initDecorViews() {
        // The base setup runs first, so these five decor views are added after whatever it
        // registers.
        super.initDecorViews()
        addDecorView(GameSingleMatchingNameDecorView(dynamicLayers))
        addDecorView(GameMatchingRoleDecorView(dynamicLayers))
        // The last three decor views take drawable resource ids, so this class chooses the seat
        // artwork by passing its own resources.
        addDecorView(GameAvatarFrameDecorView(dynamicLayers, R.drawable.room_game_match_frame_red_ic))
        addDecorView(GameMatchingAvatarDecorView(dynamicLayers, R.drawable.room_game_match_seat_red_ic))
        addDecorView(GameCloakDecorView(dynamicLayers, R.drawable.room_game_match_cloak_red_iv))
    }
}
