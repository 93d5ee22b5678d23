/*
 * Single-method callback that receives the RocketLevel chosen by a user.
 */
package app.callback2

import com.lanlatix.weparty.module.game.rocket.RocketLevel

interface RocketLevelListener {
    fun onLevelRocketSelected(rocketLevel: RocketLevel)
}
