package com.lanlatix.weparty.game.rocket.manager

/**
 * Built on first access; Kotlin's default lazy runs that creation only once, even across threads.
 */
val rocketManager: RocketManager by lazy { RocketManagerInitializer() }
