package com.lanlatix.weparty.room.micseat.decor.pk

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanlatix.weparty.module.pk.data.PKTeam
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.micseat.DecorDynamicLayers
import com.lanlatix.weparty.room.micseat.decor.BaseSpeakingDecorView

/**
 * PK 光环: a ring around the avatar in its team's colour (red or blue), none outside a team; it
 * gives way to the MVP's halo.
 */
class PKHaloDecorView(
    dynamicLayers: DecorDynamicLayers
) : BaseSpeakingDecorView<View>(
    R.id.id_mic_seat_pk_halo_decor,
    dynamicLayers
), PKTeamDecor, PKMvpDecor {

    private var team = PKTeam.Neither
    private var mvp = false

    override fun createView(context: Context): View = View(context)

    override fun createLayoutParams(): ConstraintLayout.LayoutParams = haloLayoutParams(baseSize)

    override fun onTeamChanged(team: PKTeam) {
        this.team = team
        update()
    }

    override fun updateHaloMvpState(isMvp: Boolean) {
        mvp = isMvp
        update()
    }

    private fun update() {
        val color = when (team) {
            PKTeam.Red -> 0xFFFF4D5E.toInt()
            PKTeam.Blue -> 0xFF3D8BFF.toInt()
            PKTeam.Neither -> null
        }
        if (color == null || mvp) {
            detach()
            return
        }
        show()
        withView { it.background = ring(color, baseSize) }
    }
}

/** A ring of [color] as wide as a 20th of [baseSize]. */
internal fun ring(color: Int, baseSize: Int) = GradientDrawable().apply {
    shape = GradientDrawable.OVAL
    setStroke((baseSize / 20).coerceAtLeast(2), color)
}

/** A halo's place: 1.2 times the avatar, centred on it. */
internal fun haloLayoutParams(baseSize: Int) =
    ConstraintLayout.LayoutParams((baseSize * 1.2f).toInt(), (baseSize * 1.2f).toInt()).apply {
        val avatarId = R.id.id_mic_seat_avatar_decor
        startToStart = avatarId
        endToEnd = avatarId
        topToTop = avatarId
        bottomToBottom = avatarId
    }
