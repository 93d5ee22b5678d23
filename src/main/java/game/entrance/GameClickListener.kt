/*
 * Declares the callback that receives a clicked lucky-game entrance.
 */
package game.entrance

import app.room.playcenter.LuckyGameCenterEntrance

interface GameClickListener {
    fun onLuckyGameClick(entrance: LuckyGameCenterEntrance)
}
