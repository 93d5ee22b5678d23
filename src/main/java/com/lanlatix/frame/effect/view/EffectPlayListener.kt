package com.lanlatix.frame.effect.view

import app.player.PlayerListener

/** A listener of an effect's play whose callbacks all do nothing unless overridden; [onStart] is its start. */
interface EffectPlayListener : PlayerListener {
    fun onStart() {}

    override fun onPlayStart() = onStart()

    override fun onComplete() {}

    override fun onError(errorCode: Int) {}
}
