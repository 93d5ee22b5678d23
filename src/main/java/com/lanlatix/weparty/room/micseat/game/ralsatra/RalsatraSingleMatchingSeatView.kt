/*
 * Sets up a single-matching game seat by registering extra decor views after the base class's own
 * setup. Each view shares the inherited dynamicLayers.
 */
package com.lanlatix.weparty.room.micseat.game.ralsatra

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
 * Ralsatra single-matching seat: adds name, role and red avatar frame, seat and cloak decor views on
 * top of the base ones.
 */
class RalsatraSingleMatchingSeatView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseGameMatchingSeatView(context, attrs) {
    override fun initDecorViews() {
        // Runs first, so every decor view below is added after whatever the base initDecorViews
        // adds.
        super.initDecorViews()
        // Name and role decor receive only the layers, with no drawable resource.
        addDecorView(GameSingleMatchingNameDecorView(dynamicLayers))
        addDecorView(GameMatchingRoleDecorView(dynamicLayers))

        // Frame, seat and cloak each take a red drawable id, so switching this seat's colour means
        // changing all three ids.
        addDecorView(GameAvatarFrameDecorView(dynamicLayers, R.drawable.room_game_match_frame_red_ic))
        addDecorView(GameMatchingAvatarDecorView(dynamicLayers, R.drawable.room_game_match_seat_red_ic))

        addDecorView(GameCloakDecorView(dynamicLayers, R.drawable.room_game_match_cloak_red_iv))
    }
}
