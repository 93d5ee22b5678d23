/*
 * Pairs a RocketLevel with a mutable selection flag that starts unselected.
 */
package app.rocket.model

import com.lanlatix.weparty.module.game.rocket.RocketLevel

data class LevelRocketTab(
    val level: RocketLevel,
    var selected: Boolean = false
)
