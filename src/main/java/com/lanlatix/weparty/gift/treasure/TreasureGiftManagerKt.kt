/*
 * Provides one shared treasure gift manager, created on first access.
 */
package com.lanlatix.weparty.gift.treasure

/**
 * The default lazy delegate builds the instance once, even under concurrent first reads.
 */
val treasureGiftManager: TreasureGiftManager by lazy { TreasureGiftManagerImpl() }
