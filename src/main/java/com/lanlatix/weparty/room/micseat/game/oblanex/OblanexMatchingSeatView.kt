/*
 * Builds an oblanex matching seat by extending the base matching seat and, when its decor setup
 * runs, appending name, role, frame, seat and cloak decors that all share dynamicLayers, with
 * green drawables for the last three.
 */
package com.lanlatix.weparty.room.micseat.game.oblanex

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
 * Matching seat for oblanex. It uses the same decor set as the domino seat but takes the green
 * frame, seat and cloak drawables.
 */
class OblanexMatchingSeatView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseGameMatchingSeatView(context, attrs) {
    override fun initDecorViews() {
        // Runs the base setup first, so any decors it adds come ahead of the five appended below.
        super.initDecorViews()
        addDecorView(GameSingleMatchingNameDecorView(dynamicLayers))
        addDecorView(GameMatchingRoleDecorView(dynamicLayers))
        // Only the frame, seat and cloak decors take a drawable; these three green ids are the
        // sole difference from the domino seat.
        addDecorView(GameAvatarFrameDecorView(dynamicLayers, R.drawable.room_game_match_frame_green_ic))
        addDecorView(GameMatchingAvatarDecorView(dynamicLayers, R.drawable.room_game_match_seat_green_ic))
        addDecorView(GameCloakDecorView(dynamicLayers, R.drawable.room_game_match_cloak_green_iv))
    }
}
