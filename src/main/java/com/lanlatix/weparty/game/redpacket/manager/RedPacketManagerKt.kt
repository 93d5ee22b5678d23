/*
 * Holds the single shared RedPacketManager, which is created on first access to redPacketManager.
 */
package com.lanlatix.weparty.game.redpacket.manager

val redPacketManager: RedPacketService by lazy { RedPacketManager() }
