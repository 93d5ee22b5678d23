/*
 * Holds one shared UnoManager, created on first use, and exposes it to Java as unoManagerOf.
 */
@file:JvmName("UnoManagerKt")

package com.lanlatix.weparty.uno.manager

val unoManager: UnoGameManager by lazy {
    UnoManager()
}

@JvmName("unoManagerOf")
fun getUnoManager(): UnoGameManager = unoManager
