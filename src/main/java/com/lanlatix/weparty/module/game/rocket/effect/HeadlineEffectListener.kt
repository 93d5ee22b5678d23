package com.lanlatix.weparty.module.game.rocket.effect

/** What a rocket headline tells the one that shows it. */
interface HeadlineEffectListener {
    /** The headline was tapped (it opens the rocket's room). */
    fun onHeadlineClick()
}
