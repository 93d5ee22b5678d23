/*
 * Builds the rocket's effect file urls from the base url and a level's number, one .svga file per
 * effect.
 */
package rocketres

import app.url.UrlConfig
import com.lanlatix.weparty.module.game.rocket.RocketLevel

/** Where the rocket's effect files are fetched from, by level. */
object RocketResourceNames {
    /**
     * A getter, so each name reads UrlConfig.baseUrl anew when it is made.
     */
    private val base get() = "${UrlConfig.baseUrl}/res/rocket"

    fun upgradeEffectName(level: RocketLevel) = "$base/rocket_upgrade_${level.level}.svga"

    fun levelFileName(level: RocketLevel) = "$base/rocket_level_${level.level}.svga"

    fun launchEffectName(level: RocketLevel) = "$base/rocket_launch_${level.level}.svga"

    fun rulesName() = "$base/rocket_launch_pad.svga"
}
