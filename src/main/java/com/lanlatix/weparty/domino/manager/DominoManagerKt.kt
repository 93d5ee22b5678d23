/*
 * Exposes one shared DominoManager, created on first access, when its start listener subscribes.
 */
package com.lanlatix.weparty.domino.manager

val dominoManager: DominoFlowManager by lazy { DominoManager() }
