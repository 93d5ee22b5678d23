package com.lanlatix.weparty.room.micseat.game.ludo

import android.content.Context
import android.util.AttributeSet
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.micseat.decor.game.GameAvatarFrameDecorView
import com.lanlatix.weparty.room.micseat.decor.game.GameCloakDecorView
import com.lanlatix.weparty.room.micseat.decor.game.GameMatchingAvatarDecorView
import com.lanlatix.weparty.room.micseat.decor.game.GameMatchingRoleDecorView
import com.lanlatix.weparty.room.micseat.decor.game.GameSingleMatchingNameDecorView
import com.lanlatix.weparty.room.micseat.game.BaseGameMatchingSeatView

/**
 * Ludo team game matching seat (LudoMicSeatsBinding) that adds name, role, frame, avatar and cloak
 * decor, each image taken from the green drawables, so a team game shows apart from a single one.
 */
class LudoTeamMatchingSeatView(
    context: Context,
    attrs: AttributeSet? = null
) : BaseGameMatchingSeatView(context, attrs) {
    override fun initDecorViews() {
        // The base runs first, so its decor views are added before the ones below.
        super.initDecorViews()
        addDecorView(GameSingleMatchingNameDecorView(dynamicLayers))
        addDecorView(GameMatchingRoleDecorView(dynamicLayers))
        addDecorView(GameAvatarFrameDecorView(dynamicLayers, R.drawable.room_game_match_frame_green_ic))
        addDecorView(GameMatchingAvatarDecorView(dynamicLayers, R.drawable.room_game_match_seat_green_ic))
        addDecorView(GameCloakDecorView(dynamicLayers, R.drawable.room_game_match_cloak_green_iv))
    }
}
