package roulette

import android.graphics.PointF

/** A player's sector on the wheel: its gradient and, once drawn, where its avatar stands. */
class PlayerSlot(val id: Long, val avatarUrl: String, val gradient: GradientColors) {
    var position: PointF? = null
}
