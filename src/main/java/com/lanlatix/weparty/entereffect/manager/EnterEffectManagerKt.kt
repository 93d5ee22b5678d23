/*
 * Holds the one EnterEffectManager, created lazily on first access and exposed only through its
 * API.
 */
package com.lanlatix.weparty.entereffect.manager

val enterEffectManager: EnterEffectManagerApi by lazy { EnterEffectManager() }
