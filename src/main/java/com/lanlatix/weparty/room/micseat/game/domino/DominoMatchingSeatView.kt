/*
 * Builds a domino matching seat by extending the base matching seat and, when its decor setup
 * runs, appending name, role, frame, seat and cloak decors that all share dynamicLayers, with blue
 * drawables for the last three.
 */
package com.lanlatix.weparty.room.micseat.game.domino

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
 * Matching seat for domino. It uses the same decor set as the oblanex seat but takes the blue
 * frame, seat and cloak drawables.
 */
class DominoMatchingSeatView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseGameMatchingSeatView(context, attrs) {
    override fun initDecorViews() {
        // Runs the base setup first, so any decors it adds come ahead of the five appended below.
        super.initDecorViews()
        addDecorView(GameSingleMatchingNameDecorView(dynamicLayers))
        addDecorView(GameMatchingRoleDecorView(dynamicLayers))
        // Only the frame, seat and cloak decors take a drawable; these three blue ids are the sole
        // difference from the oblanex seat.
        addDecorView(GameAvatarFrameDecorView(dynamicLayers, R.drawable.room_game_match_frame_blue_ic))
        addDecorView(GameMatchingAvatarDecorView(dynamicLayers, R.drawable.room_game_match_seat_blue_ic))
        addDecorView(GameCloakDecorView(dynamicLayers, R.drawable.room_game_match_cloak_blue_iv))
    }
}
