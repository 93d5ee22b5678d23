/*
 * Exposes one shared WalletManager, created on first access by a synchronized lazy.
 */
package com.lanlatix.weparty.wallet.manager

val walletManager: IWalletManager by lazy { WalletManager() }
