package com.lanlatix.weparty.wallet.pay

/**
 * Created on first access; lazy's default mode synchronizes initialization across threads.
 */
val payManager: PayManager by lazy { PayManager() }
