/*
 * Copies the lucky-coin flag from the launching intent into an OrderHistoryActivity, accepting a
 * boolean or string extra.
 */
package com.lanlatix.weparty.wallet.orderhistory

import com.lanlatix.frame.router.TargetBinder

/**
 * Binder for [OrderHistoryActivity]
 */
class OrderHistoryActivity_IBinder : TargetBinder {
    override fun bind(target: Any) {
        target as OrderHistoryActivity

        // A boolean extra wins; otherwise a string extra is parsed, then the current value is
        // kept, then false.
        target.luckyCoin = target.intent?.getBooleanExtra("/extra_lucky_coin", target.intent.getStringExtra("/extra_lucky_coin")?.toBoolean() ?: target.luckyCoin ?: false) ?: target.luckyCoin
    }
}
