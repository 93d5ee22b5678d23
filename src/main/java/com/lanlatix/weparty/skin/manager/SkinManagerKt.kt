/*
 * Exposes one lazily created, app-wide SkinManager typed as SkinService.
 */
@file:JvmName("SkinManagerKt")

package com.lanlatix.weparty.skin.manager

private val skinManagerDelegate = lazy { SkinManager() }

val skinManager: SkinService by skinManagerDelegate
