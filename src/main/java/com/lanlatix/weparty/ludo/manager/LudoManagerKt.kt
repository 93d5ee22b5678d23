/*
 * Single process-wide LudoManager, created on first access to ludoManager.
 */
package com.lanlatix.weparty.ludo.manager

val ludoManager: LudoManagerApi by lazy { LudoManager() }
